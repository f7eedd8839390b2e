/*
 * Lists the outcomes a download can report. Each outcome pairs a lowercase code with a Chinese
 * display text, and the lookups convert between code, text and constant. Every lookup walks
 * values() in declaration order and ignores case. When nothing matches, including a null argument,
 * the two string lookups return an empty string and forValue returns null. The setters change the
 * shared constant itself, so any change is seen by every user in the JVM.
 */
package com.taltatro.file.integration.enumpck;

import com.taltatro.starter.web.enumpck.BaseEnum;

/**
 * 文件下载返回结果
 */
public enum VciFileDownloadStatusEnum implements BaseEnum {
    REMOTE_FILE_NOT_EXIST("remote_file_not_exist", "文件不存在"),
    LOCAL_BIGGER_REMOTE("local_bigger_remote", "本地文件比远程文件大"),
    DOWNLOAD_FROM_BREAK_FAILED("download_from_break_failed", "断点续传下载失败"),
    DOWNLOAD_FROM_BREAK_SUCCESS("download_from_break_success", "断点续传下载成功"),
    DOWNLOAD_NEW_SUCCESS("download_new_success", "下载成功"),
    DOWNLOAD_NEW_FAILED("download_new_failed", "下载失败");

    private String value;
    private String text;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    VciFileDownloadStatusEnum(String value, String text) {
        this.value = value;
        this.text = text;
    }

    /**
     * Matches on the display text, so getValueByText("下载成功") returns "download_new_success".
     */
    public static String getValueByText(String text) {
        for (VciFileDownloadStatusEnum wenum : VciFileDownloadStatusEnum.values()) {
            if (wenum.getText().equalsIgnoreCase(text)) {
                return wenum.getValue();
            }
        }
        return "";
    }

    public static String getTextByValue(String value) {
        for (VciFileDownloadStatusEnum wenum : VciFileDownloadStatusEnum.values()) {
            if (wenum.getValue().equalsIgnoreCase(value)) {
                return wenum.getText();
            }
        }
        return "";
    }

    public static VciFileDownloadStatusEnum forValue(String value) {
        for (VciFileDownloadStatusEnum wenum : VciFileDownloadStatusEnum.values()) {
            if (wenum.getValue().equalsIgnoreCase(value)) {
                return wenum;
            }
        }
        return null;
    }
}
