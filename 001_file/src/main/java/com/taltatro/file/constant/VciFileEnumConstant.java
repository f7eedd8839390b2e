/*
 * Holds the key strings of two enumerations: file protocol and file service OS type.
 */
package com.taltatro.file.constant;

public class VciFileEnumConstant {
    public static final String FILE_TRANS_PROTOCOL="fileTransProtocol";
    public static final String FILE_SERVICE_OS_TYPE="fileServiceOsType";
}
