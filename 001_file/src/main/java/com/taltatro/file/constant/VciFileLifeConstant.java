/*
 * Holds the lifecycle name string used for file objects.
 */
package com.taltatro.file.constant;

public class VciFileLifeConstant {
    /**文件生命周期*/
    public static final String FILE_LC = "FileObjectLC";
}
