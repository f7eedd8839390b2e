/*
 * Holds fixed string values: lifecycle status codes for file objects and three classify table
 * codes.
 */
package com.taltatro.file.constant;

public class VciFileDefaultValueConstant {
    /**文件管理子系统 生命周期对象:初始化*/
    public static final String FILE_LC_STATUS_INIT ="FileInit";
    /**
     * Two further status codes with no note of their own, kept beside the other lifecycle status
     * codes.
     */
    public static final String FILE_LC_STATUS_TRANS ="FileTransing";
    public static final String FILE_LC_STATUS_TRANS_FINISH ="FileTransFinish";
    /**文件管理子系统 生命周期对象:已发布*/
    public static final String FILE_LC_STATUS_RELEASE ="FileRelease";
    /**关联上业务对象*/
    public static final String FILE_LC_STATUS_LINED="FileLinked";
    /**
     * Three classify table codes that share the DVF_ prefix and differ only in their suffix.
     */
    public static final String TABLE_FILE_CLASSIFY_DVF="DVF_DVF";
    public static final String TABLE_FILE_CLASSIFY_XML="DVF_XML";
    public static final String TABLE_FILE_CLASSIFY_PDF="DVF_PDF";
}
