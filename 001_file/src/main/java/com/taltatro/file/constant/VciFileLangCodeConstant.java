/*
 * Holds the message keys of the file subsystem, each a fixed string. They cover missing files and
 * folders, zip problems, missing volumes and classifications, release state, info initialization,
 * reading failures and sharing failures.
 */
package com.taltatro.file.constant;

public class VciFileLangCodeConstant {
    public static final String FILE_NOT_FOUND="fileNotFound";
    public static final String ZIP_FILE_ERROR="zipFileError";
    public static final String ZIP_FILE_NAME_NULL="zipFileNameNull";
    /**
     * The value is fileNull, without the s that the constant name has, so anything matching on
     * text must use that exact string.
     */
    public static final String FILES_NULL="fileNull";
    public static final String FILE_VOLUME_NOT_EXIST="fileVolumeNotExist";
    public static final String FILE_DOC_CLASSIFY_NOT_EXIST="fileDocClassifyNotExist";
    /**文件已发布*/
    public static final String FILE_RELEASED = "fileReleased";

    public static final String FILE_INFO_NOT_EXIST = "fileInfoNotExist";

    /**
     * A failure key and a success key for the same initialization step.
     */
    public static final String FILE_INFO_INIT_FAIL = "fileInfoInitFail";
    public static final String FILE_INFO_INIT_SUCCESS = "fileInfoInitSuccess";

    public static final String FILE_READ_FAIL = "fileReadFail";

    /**文件夹不存在*/
    public static final String FOLDER_NOT_EXIST="folderNotExist";
    /**不是文件夹*/
    public static final String IS_NOT_FOLDER="isNotFolder";
    /**压缩包读取出错*/
    public static final String ZIP_FILE_READ_ERROR="zipFileReadError";

    /**
     * Two sharing keys: one for a source file that does not exist, one for a share that failed.
     */
    public static final String FILE_NOT_EXIST_CANNOT_SHARED="fileNotExistCannotShared";

    public static final String FILE_SHARED_FAIL="fileSharedFail";
}
