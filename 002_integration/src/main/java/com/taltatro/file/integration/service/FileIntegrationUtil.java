/*
 * Moves a file between a local path and a remote end chosen by the configuration's sendType: an
 * FTP server, a NAS share through NASUtils, a plain folder, or a user class called by reflection.
 * sendFile and downFile are the public entry points. Each checks its three arguments and then
 * hands off to one private method per type, whose failures are rethrown as IOException. FTP
 * transfers open a new FtpUtils per call, connect and enter the configured folder through
 * connectFtp, and disconnect in finally.
 */
package com.taltatro.file.integration.service;

import com.taltatro.file.integration.enumpck.VciFileDownloadStatusEnum;
import com.taltatro.file.integration.enumpck.VciFileUploadStatusEnum;
import com.taltatro.file.integration.properties.VciFileFtpProperties;
import com.taltatro.file.integration.properties.VciFileIntegrationTransProperties;
import com.taltatro.starter.web.util.LocalFileUtil;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.net.ftp.FTPReply;
import org.springframework.stereotype.Component;

/**
 * 用于进行文件传输相关公用方法类
 * <p>
 * 支持FTP/NAS/FILE/自定义
 */
@Component
public class FileIntegrationUtil {
    /**
     * 向远程传输文件
     *
     * @param localFileName  本地文件
     * @param remoteFileName 远程文件，FTP：包含FTP目录，NAS/FILE，Nas文件路径
     * @param config
     * @throws IOException
     */
    public void sendFile(String localFileName, String remoteFileName, VciFileIntegrationTransProperties config) throws IOException {
        LocalFileUtil.alertNotNull(localFileName, "本地文件", remoteFileName, "远程文件名称", config, "传输配置");
        // Constants are compared with equals, so a null sendType falls through all four branches
        // and the call returns without moving anything.
        if (VciFileIntegrationTransProperties.FileSendType.FTP.equals(config.getSendType())) {
            // 传送给FTP
            this.sendToFtp(localFileName, remoteFileName, config);
        } else if (VciFileIntegrationTransProperties.FileSendType.NAS.equals(config.getSendType())) {
            //NAS传输
            this.sendToNas(localFileName, remoteFileName, config);
        } else if (VciFileIntegrationTransProperties.FileSendType.FILE.equals(config.getSendType())) {
            // 拷贝到指定目录
            this.sendToFolder(localFileName, remoteFileName, config);
        } else if (VciFileIntegrationTransProperties.FileSendType.CUSTOM.equals(config.getSendType())) {
            // 自定义
            this.sendToCustom(localFileName, remoteFileName, config);
        }
    }

    /**
     * 从远程下载文件
     *
     * @param localFileName  本地文件
     * @param remoteFileName 远地文件
     * @param config
     * @throws IOException
     */
    public void downFile(String localFileName, String remoteFileName, VciFileIntegrationTransProperties config) throws IOException {
        LocalFileUtil.alertNotNull(localFileName, "本地文件", remoteFileName, "远程文件名称", config, "传输配置");
        if (VciFileIntegrationTransProperties.FileSendType.FTP.equals(config.getSendType())) {
            // 从FTP下载
            this.downFromFtp(localFileName, remoteFileName, config);
        } else if (VciFileIntegrationTransProperties.FileSendType.NAS.equals(config.getSendType())) {
            //NAS传输
            this.downFromNas(localFileName, remoteFileName, config);
        } else if (VciFileIntegrationTransProperties.FileSendType.FILE.equals(config.getSendType())) {
            // 从指定目录拷贝
            this.downFromFolder(localFileName, remoteFileName, config);
        } else if (VciFileIntegrationTransProperties.FileSendType.CUSTOM.equals(config.getSendType())) {
            // 自定义
            this.downFromCustom(localFileName, remoteFileName, config);
        }
    }

    /**
     * 自定义获取文件接口处理文件
     *
     * @param localFileName
     * @param remoteFileName
     * @param config
     */
    private void downFromCustom(String localFileName, String remoteFileName, VciFileIntegrationTransProperties config) throws IOException {
        LocalFileUtil.alertNotNull(localFileName, "本地文件", remoteFileName, "远程文件名称", config, "传输配置");
        final String customClass = config.getCustomClass();
        final String customMethod = config.getCustomRecMethod();
        // Both names must be non-empty; otherwise the method returns quietly and nothing is
        // transferred.
        if (StringUtils.isNotEmpty(customClass) && StringUtils.isNotEmpty(customMethod)) {
            try {
                Class c = Class.forName(customClass);
                if (c != null) {
                    // getMethod finds only public methods, inherited ones included, that take
                    // exactly two String parameters. It throws rather than returning null when
                    // none matches.
                    Method method = c.getMethod(customMethod, String.class, String.class);
                    if (method != null) {
                        // A new instance is made on every call through the no-argument
                        // constructor, and the arguments go in local-then-remote order. An
                        // exception from the custom method itself arrives wrapped in
                        // InvocationTargetException.
                        method.invoke(c.newInstance(), localFileName, remoteFileName);
                    }
                }
            } catch (Throwable e) {
                // Every Throwable, reflection errors included, becomes an IOException with the
                // original kept as cause.
                throw new IOException("自定义类传输文件出现了错误" + e.getMessage(), e);
            }
        }
    }

    /**
     * 从指定目录拷贝文件
     *
     * @param localFileName
     * @param remoteFileName
     * @param config
     * @throws IOException
     */
    private void downFromFolder(String localFileName, String remoteFileName, VciFileIntegrationTransProperties config) throws IOException {
        LocalFileUtil.alertNotNull(localFileName, "本地文件", remoteFileName, "远程文件名称", config, "传输配置");
        try {
            File localFile = new File(localFileName);
            // A missing target is created as an empty file, along with its parent folders, before
            // the copy writes into it.
            if (!localFile.exists()) {
                File folder = localFile.getAbsoluteFile().getParentFile();
                if (!folder.exists()) {
                    folder.mkdirs();
                }
                localFile.createNewFile();
            }
            // The source is url joined with remoteFileName, e.g. url "/share" and "in/a.txt" give
            // "/share/in/a.txt" on Unix.
            LocalFileUtil.copyFile(new File(config.getUrl() + File.separator + remoteFileName), localFile);
        } catch (Throwable e) {
            throw new IOException("拷贝文件出现错误," + e.getMessage());
        }
    }

    /**
     * 从Nas下载文件
     *
     * @param localFileName
     * @param remoteFileName
     * @param config
     * @throws IOException
     */
    private void downFromNas(String localFileName, String remoteFileName, VciFileIntegrationTransProperties config) throws IOException {
        LocalFileUtil.alertNotNull(localFileName, "本地文件", remoteFileName, "远程文件名称", config, "传输配置");
        try {
            NASUtils nasUtils = new NASUtils();
            //是否删除远程文件
            nasUtils.setDeleteRemoteFile(config.isDeleteRemoteFile());
            // The remote path is url plus "/" plus remoteFileName. The delete flag is set first so
            // that smbGet sees it.
            nasUtils.smbGet(config.getUrl() + "/" + remoteFileName,
                    localFileName, config.getUsername(), config.getPassword());
        } catch (Throwable e) {
            throw new IOException("从NAS下载失败," + e.getMessage(), e);
        }
    }

    /**
     * 从FTP下载文件
     *
     * @param localFileName
     * @param remoteFileName
     * @param config
     * @throws IOException
     */
    private void downFromFtp(String localFileName, String remoteFileName, VciFileIntegrationTransProperties config) throws IOException {
        LocalFileUtil.alertNotNull(localFileName, "本地文件", remoteFileName, "远程文件名称", config, "传输配置");
        // Created outside the try so that the finally block can disconnect it even when connecting
        // fails.
        FtpUtils ftpUtils = new FtpUtils();
        try {
            this.connectFtp(ftpUtils, config);
            VciFileDownloadStatusEnum result = ftpUtils.download(remoteFileName, localFileName);
            // Only a fresh download or a resumed one counts as success. The IOException thrown
            // here is caught below and wrapped again, so its message carries both prefixes.
            if (result != VciFileDownloadStatusEnum.DOWNLOAD_NEW_SUCCESS && result != VciFileDownloadStatusEnum.DOWNLOAD_FROM_BREAK_SUCCESS) {
                throw new IOException("从ftp下载失败," + result.toString());
            }
        } catch (Throwable e) {
            throw new IOException("从FTP下载失败," + e.getMessage(), e);
        } finally {
            ftpUtils.disconnect();
        }
    }

    /**
     * 连接上FTP
     *
     * @param ftpUtils
     * @param config
     * @throws IOException
     */
    private void connectFtp(FtpUtils ftpUtils, VciFileIntegrationTransProperties config) throws IOException {
        // Fresh properties start with GBK control and UTF-8 name encodings. Only non-empty config
        // values override them. connect and cwd read them, so they are handed over first.
        VciFileFtpProperties fileFtpProperties = new VciFileFtpProperties();
        if (StringUtils.isNotEmpty(config.getFtpControlEncode())) {
            fileFtpProperties.setControlEncode(config.getFtpControlEncode());
        }
        if (StringUtils.isNotEmpty(config.getFileNameEncode())) {
            fileFtpProperties.setFileNameEncode(config.getFileNameEncode());
        }
        ftpUtils.setFtpProperties(fileFtpProperties);
        ftpUtils.connect(config.getUrl(), config.getPort(), config.getUsername(), config.getPassword());
        //切换到相应目录，如果不存在则创建目录
        // cwd answers with the reply code. A failure is taken to mean the folder is missing, so it is
        // created level by level, which also enters it. A failure to create it propagates to the caller.
        if (StringUtils.isNotEmpty(config.getFolder()) && !FTPReply.isPositiveCompletion(ftpUtils.cwd(config.getFolder()))
                && ftpUtils.createDirecroty(config.getFolder() + "/") == VciFileUploadStatusEnum.CREATE_DIRECTORY_FAILED) {
            throw new IOException("创建FTP目录失败," + config.getFolder());
        }
    }

    /**
     * 向FTP中发送文件
     *
     * @param localFileName  本地文件
     * @param remoteFileName 远程文件
     * @param config
     * @throws IOException
     */
    private void sendToFtp(String localFileName, String remoteFileName, VciFileIntegrationTransProperties config) throws IOException {
        LocalFileUtil.alertNotNull(localFileName, "本地文件", remoteFileName, "远程文件名称", config, "传输配置");
        //连接上远程ftp
        FtpUtils ftpUtils = new FtpUtils();
        try {
            // After this call the working directory is the configured folder when one is set, so
            // the uploads below are relative to it.
            this.connectFtp(ftpUtils, config);
            File localFile = new File(localFileName);
            /**
             * 若上传的是文件夹，需进入文件夹中进行重复点上传多个文件的操作。（一般文件上传失败需上报异常）
             */
            if (localFile.isDirectory()) {
                // For a directory, remoteFileName is not used. A subfolder named after the
                // directory is created (the result is not checked) and entered, and each direct
                // child is uploaded under its own name. For example, local /tmp/out holding a.txt
                // ends up as out/a.txt. The first failed upload stops the loop.
                ftpUtils.createDirecroty(localFile.getName());
                ftpUtils.cwd(localFile.getName());
                File[] allLocalFile = localFile.listFiles();
                for (File lf : allLocalFile) {
                    VciFileUploadStatusEnum us = ftpUtils.upload(lf.getAbsolutePath(), lf.getName());
                    if (us != VciFileUploadStatusEnum.UPLOAD_NEW_FILE_SUCCESS && us != VciFileUploadStatusEnum.UPLOAD_FROM_BREAK_SUCCESS) {
                        throw new IOException("上传到ftp失败," + lf.getAbsolutePath() + "," + lf.getName() + us.toString());
                    }

                }
            } else {
                // A single file is uploaded to remoteFileName as given. Only a fresh upload or a
                // resumed one counts as success.
                VciFileUploadStatusEnum us = ftpUtils.upload(localFileName, remoteFileName);
                if (us != VciFileUploadStatusEnum.UPLOAD_NEW_FILE_SUCCESS && us != VciFileUploadStatusEnum.UPLOAD_FROM_BREAK_SUCCESS) {
                    throw new IOException("上传到ftp失败," + localFileName + "," + remoteFileName + us.toString());
                }
            }
        } catch (Throwable e) {
            // This also catches the IOExceptions thrown above, so their text is prefixed twice.
            throw new IOException("上传文件到FTP失败," + e.getMessage(), e);
        } finally {
            // Runs on success and on every failure, a failed connect included.
            ftpUtils.disconnect();
        }
    }

    /**
     * 发送到nas
     *
     * @param localFileName  本地文件
     * @param remoteFileName 远程文件夹
     * @param config         配置信息
     */
    private void sendToNas(String localFileName, String remoteFileName, VciFileIntegrationTransProperties config) throws IOException {
        LocalFileUtil.alertNotNull(localFileName, "本地文件", remoteFileName, "远程文件名称", config, "传输配置");
        try {
            NASUtils nasUtils = new NASUtils();
            //nas目录使用配置的地址，remoteFileName未使用
            nasUtils.smbPut(config.getUrl(), localFileName,
                    config.getUsername(), config.getPassword());
        } catch (Throwable e) {
            throw new IOException("上传到NAS失败," + e.getMessage(), e);
        }

    }

    /**
     * 从指定目录拷贝文件到指定目录
     *
     * @param localFileName  本地文件
     * @param remoteFileName 远程文件
     * @param config         配置内容
     * @throws IOException 异常信息
     */
    private void sendToFolder(String localFileName, String remoteFileName, VciFileIntegrationTransProperties config) throws IOException {
        LocalFileUtil.alertNotNull(localFileName, "本地文件", remoteFileName, "远程文件名称", config, "传输配置");
        try {
            // The configured folder is created if absent, and the copy target is remoteFileName
            // joined with that folder, as downFromFolder reads it back.
            String folder = config.getUrl();
            File folderFile = new File(folder);
            if (!folderFile.exists()) {
                folderFile.mkdirs();
            }
            File remoteFile = new File(folder + File.separator + remoteFileName);
            // createNewFile returns false and changes nothing when the target already exists.
            remoteFile.createNewFile();
            LocalFileUtil.copyFile(new File(localFileName), remoteFile);
        } catch (Throwable e) {
            throw new IOException("拷贝文件出现错误," + e.getMessage(), e);
        }
    }

    /**
     * 执行自定义类传输文件
     *
     * @param localFileName  本地文件
     * @param remoteFileName 远程文件
     * @param config         配置内容
     */
    private void sendToCustom(String localFileName, String remoteFileName, VciFileIntegrationTransProperties config) throws IOException {
        // Works like downFromCustom but calls the method named by customSendMethod, with the same
        // (local, remote) argument order.
        LocalFileUtil.alertNotNull(localFileName, "本地文件", remoteFileName, "远程文件名称", config, "传输配置");
        final String customClass = config.getCustomClass();
        final String customMethod = config.getCustomSendMethod();
        if (StringUtils.isNotEmpty(customClass) && StringUtils.isNotEmpty(customMethod)) {
            try {
                Class c = Class.forName(customClass);
                if (c != null) {
                    Method method = c.getMethod(customMethod, String.class, String.class);
                    if (method != null) {
                        method.invoke(c.newInstance(), localFileName, remoteFileName);
                    }
                }
            } catch (Throwable e) {
                throw new IOException("自定义类传输文件出现了错错误，" + e.getMessage(), e);
            }
        }
    }
}
