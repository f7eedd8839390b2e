/*
 * Lists the outcomes an upload or an FTP folder creation can report, each pairing a lowercase code
 * with a Chinese display text, with case-insensitive lookups between code, text and constant. When
 * nothing matches, including null input, the string lookups return an empty string and forValue
 * returns null. Unlike the download enum it does not implement BaseEnum.
 */
package com.taltatro.file.integration.enumpck;

/**
 * 文件上传返回结果
 */
public enum VciFileUploadStatusEnum {

    FILE_EXIST("file_exist", "文件已经存在"),
    CREATE_DIRECTORY_FAILED("create_directory_failed", "创建文件夹失败"),
    CREATE_DIRECTORY_SUCCESS("create_directory_success", "创建文件夹成功"),
    UPLOAD_NEW_FILE_SUCCESS("upload_new_file_success", "上传文件成功"),
    UPLOAD_NEW_FILE_FAILED("upload_new_file_failed", "上传文件失败"),
    REMOTE_BIGGER_LOCAL("remote_bigger_local", "远程文件比本地文件大"),
    UPLOAD_FROM_BREAK_FAILED("upload_from_break_failed", "断点续传上传失败"),
    UPLOAD_FROM_BREAK_SUCCESS("upload_from_break_success", "断点续传上传成功"),
    DELETE_REMOTE_FAILED("delete_remote_failed", "删除远程的文件");

    private String value;
    private String text;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    VciFileUploadStatusEnum(String value, String text) {
        this.value = value;
        this.text = text;
    }

    public static String getValueByText(String text) {
        for (VciFileUploadStatusEnum wenum : VciFileUploadStatusEnum.values()) {
            if (wenum.getText().equalsIgnoreCase(text)) {
                return wenum.getValue();
            }
        }
        return "";
    }

    public static String getTextByValue(String value) {
        for (VciFileUploadStatusEnum wenum : VciFileUploadStatusEnum.values()) {
            if (wenum.getValue().equalsIgnoreCase(value)) {
                return wenum.getText();
            }
        }
        return "";
    }

    /**
     * The service compares results by identity against UPLOAD_NEW_FILE_SUCCESS,
     * UPLOAD_FROM_BREAK_SUCCESS and CREATE_DIRECTORY_FAILED, not through these codes.
     * forValue("FILE_EXIST") still finds FILE_EXIST because case is ignored.
     */
    public static VciFileUploadStatusEnum forValue(String value) {
        for (VciFileUploadStatusEnum wenum : VciFileUploadStatusEnum.values()) {
            if (wenum.getValue().equalsIgnoreCase(value)) {
                return wenum;
            }
        }
        return null;
    }
}
