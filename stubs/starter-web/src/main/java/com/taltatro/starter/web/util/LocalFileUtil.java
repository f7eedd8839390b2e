// Stand-in for the platform's starter library (com.taltatro.starter.web), which no registry serves.
package com.taltatro.starter.web.util;

import com.taltatro.starter.web.exception.VciBaseException;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.springframework.util.FileSystemUtils;

/**
 * 本地文件的常用方法
 */
public class LocalFileUtil {

    /**
     * 校验参数不为空，参数成对传入：值，名称
     */
    public static void alertNotNull(Object... valueAndNames) throws VciBaseException {
        VciBaseUtil.alertNotNull(valueAndNames);
    }

    /**
     * 拷贝文件，目标文件存在时覆盖
     */
    public static void copyFile(File source, File target) throws IOException {
        Files.copy(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    /**
     * 删除文件，文件夹连同其内容一起删除
     */
    public static void deleteFile(File file) {
        FileSystemUtils.deleteRecursively(file);
    }

    /**
     * 项目所在的文件夹
     */
    public static String getProjectFolder() {
        return System.getProperty("user.dir");
    }

    /**
     * 默认的临时文件夹，每次调用都新建一个空的文件夹
     */
    public static String getDefaultTempFolder() {
        try {
            return Files.createTempDirectory("vciTemp").toString();
        } catch (IOException e) {
            throw new VciBaseException("createTempFolderFail", new Object[]{e.getMessage()}, e);
        }
    }
}
