package com.taltatro.file.util;

import com.taltatro.file.properties.VciFileTransProperties;
import com.taltatro.starter.web.exception.VciBaseException;
import com.taltatro.starter.web.util.LangBaseUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.tools.zip.ZipEntry;
import org.apache.tools.zip.ZipOutputStream;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Title: VciZipUtil
 * Description: zip压缩工具类
 */
@Component
public class VciZipUtil {

    /**
     * Optional. Without this bean, getZipCharset falls back to GBK.
     */
    @Autowired(required = false)
    private VciFileTransProperties transProperties;

    /**
     * Missing or blank configuration gives GBK, never the platform default charset.
     */
    private String getZipCharset() {
        if (transProperties != null && !StringUtils.isBlank(transProperties.getZipCharset())) {
            return transProperties.getZipCharset();
        } else {
            return "GBK";
        }
    }

    /**
     * 压缩文件夹
     *
     * @param folder      文件夹
     * @param zipFileName 压缩文件名
     * @return void
     * @title folderToZipFile
     */
    public void folderToZipFile(String folder, String zipFileName) throws VciBaseException {
        folderToZipFile(folder, zipFileName, getZipCharset());
    }


    /**
     * description    压缩文件夹
     *
     * @param folder      文件夹路径
     * @param zipFileName 压缩文件名
     * @param zipEncode   压缩字符集
     * @return void
     */
    public void folderToZipFile(String folder, String zipFileName, String zipEncode) throws VciBaseException {
        File sourceFile = new File(folder);
        // Checked before the output stream is opened, so a missing folder leaves no zip file
        // behind.
        if (!sourceFile.exists()) {
            throw new VciBaseException("fileNotFound", new String[]{folder});
        }

        ZipOutputStream zos = null;
        try {
            zos = new ZipOutputStream(new FileOutputStream(zipFileName));
            //按指定字符集设置编码,防止中文乱码
            zos.setEncoding(zipEncode);
            // The folder's absolute path plus separator is removed from every entry path. Entries
            // are therefore relative to the folder, and the folder itself is not an entry:
            // /data/a/b/c.txt under /data/a is stored as b/c.txt.
            addFileToZip(zos, new File(folder).listFiles(), sourceFile.getAbsolutePath() + File.separator);
            // Closing writes the end of the archive, so its failure is reported like any other.
            zos.close();
        } catch (Throwable e) {
            throw new VciBaseException(LangBaseUtil.getErrorMsg(e), new String[0]);
        } finally {
            try {
                if (zos != null) {
                    // After a failure the stream is still closed, so the zip file is released.
                    zos.close();
                }
            } catch (Exception e2) {
            }
        }
    }

    private void addFileToZip(ZipOutputStream zos, File[] files, String rootPath) throws VciBaseException {
        // An empty directory returns here and so adds no entry of its own.
        if (files == null || files.length <= 0) {
            return;
        }

        for (File file : files) {
            // Only the public array overload passes a blank root. The first file's parent then
            // serves as root for the rest of this array and for every subdirectory below it.
            if (StringUtils.isBlank(rootPath)) {
                try {
                    rootPath = file.getAbsoluteFile().getParent();
                    if (rootPath == null) {
                        rootPath = file.getPath();
                    }
                } catch (Throwable e) {
                    rootPath = file.getPath();
                }
            }

            if (!file.exists()) {
                throw new VciBaseException("fileNotFound", new String[]{file.getAbsolutePath()});
            }
            if (file.isDirectory()) {
                // The same root is passed down, so nested files keep their path below it.
                addFileToZip(zos, file.listFiles(), rootPath);
            } else {
                InputStream is = null;
                try {
                    // 读取文件
                    is = new FileInputStream(file);
                    // 开始顺时将文件写到zip文件中
                    String entryName = file.getAbsolutePath().replace(rootPath, "");
                    //如果以路径分隔符开头，去除
                    if (entryName.startsWith("\\") || entryName.startsWith("/")) {
                        // Zip entry names must be relative. What remains after the replace starts
                        // with whichever separator the platform uses.
                        entryName = entryName.substring(1);
                    }

                    ZipEntry zipEntry = new ZipEntry(entryName);
                    // The entry must be opened before its bytes are written. The next putNextEntry
                    // or close ends it.
                    zos.putNextEntry(zipEntry);
                    // 构建缓冲字节流
                    byte[] b = new byte[100];
                    int length = 0;
                    while ((length = is.read(b)) != -1) {
                        zos.write(b, 0, length);
                    }
                } catch (Exception e) {
                    throw new VciBaseException("zipFileError", new String[]{file.getAbsolutePath()}, e);
                } finally {
                    try {
                        IOUtils.closeQuietly(is);
                    } catch (Exception ex) {
                    }
                }
            }
        }
    }


    /**
     * 压缩文件
     *
     * @param file    待压缩的文件名
     * @param zipFile 压缩后的文件名
     */
    public void addFileToZip(File file, String zipFile) throws VciBaseException {
        if (file == null || !file.exists()) {
            throw new VciBaseException("fileNotFound", new String[]{file == null ? null : file.getAbsolutePath()});
        }
        if (StringUtils.isBlank(zipFile)) {
            throw new VciBaseException("zipFileNameNull", new String[]{});
        }
        //调用压缩函数
        addFileToZip(new File[]{file}, zipFile);
    }

    /**
     * 压缩文件
     *
     * @param files   待压缩的文件名
     * @param zipFile 压缩后的文件名
     * @return void
     */
    public void addFileToZip(File[] files, String zipFile) throws VciBaseException {
        addFileToZip(files, zipFile, getZipCharset());
    }

    /**
     * description    压缩文件
     *
     * @param files     待压缩的文件名
     * @param zipFile   压缩后的文件名
     * @param zipEncode 压缩字符集
     * @return void
     */
    public void addFileToZip(File[] files, String zipFile, String zipEncode) throws VciBaseException {
        // The private walker returns quietly on an empty list, but this public entry rejects one.
        if (files == null || files.length == 0) {
            throw new VciBaseException("fileNull", new String[]{});
        }
        if (StringUtils.isBlank(zipFile)) {
            throw new VciBaseException("zipFileNameNull", new String[]{});
        }
        ZipOutputStream zos = null;
        try {
            zos = new ZipOutputStream(new FileOutputStream(zipFile));
            //按指定字符集设置编码,防止中文乱码
            zos.setEncoding(zipEncode);
            // A blank root makes the walker take it from the first file, so /tmp/x.txt is stored
            // as x.txt.
            addFileToZip(zos, files, "");
            zos.close();
        } catch (Throwable e) {
            throw new VciBaseException(LangBaseUtil.getErrorMsg(e), new String[0], e);
        } finally {
            try {
                if (zos != null) {
                    zos.close();
                }
            } catch (Exception e2) {
            }
        }
    }
}
