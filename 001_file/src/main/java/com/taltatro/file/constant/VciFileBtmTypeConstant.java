/*
 * Holds the fixed type-name strings of the file subsystem's business objects: file volume, file
 * document, download record log, download totals and document classification.
 */
package com.taltatro.file.constant;

public class VciFileBtmTypeConstant {
    /**文件卷*/
    public static final String FILE_VOLUME = "fileVolume";
    /**文档*/
    public static final String FILE_OBJECT="fileObject";
    /**文件下载记录日志*/
    public static final String FILE_DOWNLOAD_RECORD="fileDownloadRecord";
    /**文件下载统计信息*/
    public static final String FILE_DOWNLOAD_TOTAL="fileDownloadTotal";
    /**文档分类*/
    public static final String FILE_DOC_CLASSIFY = "fileDocClassify";
}
