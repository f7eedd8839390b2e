/*
 * Wraps one Apache Commons Net FTPClient session for connecting, listing, downloading and
 * resumable uploading of files. A caller sets the properties, calls connect, issues the other
 * calls against the same session, and calls disconnect at the end. Every remote name passes
 * through getFileName, so it is sent in the configured file-name encoding. upload builds the
 * remote directory tree with createDirecroty, which leaves the session inside the target
 * directory, then compares remote and local sizes to choose between skipping, a fresh transfer and
 * a resume through uploadFile. Outcomes come back as status enums, while blank arguments and
 * transfer errors raise IOException.
 */
package com.taltatro.file.integration.service;

import com.taltatro.file.integration.enumpck.VciFileDownloadStatusEnum;
import com.taltatro.file.integration.enumpck.VciFileUploadStatusEnum;
import com.taltatro.file.integration.properties.VciFileFtpProperties;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPFile;
import org.apache.commons.net.ftp.FTPReply;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * ftp的常用方法
 */
public class FtpUtils {
    private static Logger logger = LoggerFactory.getLogger(FtpUtils.class);
    /**
     * The single session shared by every method; its working directory and transfer settings
     * persist between calls, so a directory change made by createDirecroty affects how later
     * relative names resolve.
     */
    public FTPClient ftpClient;

    /**
     * Supplies the control and file-name encodings; it must be set through setFtpProperties before
     * connect, download(remote, local) or any call that passes a name through getFileName, because
     * those dereference it.
     */
    private VciFileFtpProperties ftpProperties;


    public FtpUtils() {
        ftpClient = new FTPClient();
    }

    /**
     * 连接到客户端
     */
    public boolean connect(String hostname, int port, String username, String password)
            throws IOException {
        if (StringUtils.isBlank(hostname)) {
            throw new IOException("ftp的地址为空");
        }
        // A port of 0 falls back to the standard FTP port 21.
        if (port == 0) {
            port = FTP.DEFAULT_PORT;
        }
        ftpClient.connect(hostname, port);
        // Set before login so the user name and password are sent in the configured control
        // encoding.
        ftpClient.setControlEncoding(ftpProperties.getControlEncode());
        //连接成功的标识
        boolean success = false;
        //判断是否返回信息是否正确
        int reply=ftpClient.getReplyCode();
        // Login is attempted only when the server greeting is a 2xx reply; a bad greeting or
        // rejected credentials both close the connection and return false, while errors from
        // connect itself propagate as IOException.
        if (FTPReply.isPositiveCompletion(reply)) {
            if (ftpClient.login(username, password)) {
                success = true;
            }
        }
        // 不成功就要关闭连接
        if (!success) {
            disconnect();
        }
        return success;
    }

    /**
     * 名称: createDirecoty<br>
     * 描述：ftp 创建远程目录<br>
     **/
    public VciFileUploadStatusEnum createDirecroty(String remote) throws IOException {
        if (StringUtils.isBlank(remote)) {
            throw new IOException("远程文件参数为空");
        }
        VciFileUploadStatusEnum status = VciFileUploadStatusEnum.CREATE_DIRECTORY_SUCCESS;
        // A name without "/" is a directory itself, e.g. "in" gives "in/".
        String directory = remote + "/";
        if (remote.contains("/")) {
            // With a slash, everything up to and including the last one is the directory, e.g.
            // "a/b/c.txt" gives "a/b/"; the part after it is treated as a file name and is not
            // created.
            directory = remote.substring(0, remote.lastIndexOf("/") + 1);
        }
        // 如果远程目录不存在，则逐级创建远程服务器目录
        if (!directory.equalsIgnoreCase("/")
                && !ftpClient.changeWorkingDirectory(getFileName(directory))) {
            // Walks the path one segment at a time from start to the next slash, entering each
            // level and creating it when missing; for "a/b/" the segments are "a" (0 to 1) and "b"
            // (2 to 3), then end becomes -1 and the loop stops. On success the working directory
            // is left in the deepest level, which upload relies on.
            int start = 0;
            int end = 0;
            if (directory.startsWith("/")) {
                start = 1;
                // An absolute path is created from the root, not from the current directory.
                ftpClient.changeWorkingDirectory("/");
            } else {
                start = 0;
            }
            end = directory.indexOf("/", start);
            String subDirectory;
            do {
                // Slicing remote gives the same text as slicing directory, because directory is a
                // prefix of remote.
                subDirectory = getFileName(remote.substring(start, end));
                if (!ftpClient.changeWorkingDirectory(subDirectory)) {
                    if (ftpClient.makeDirectory(subDirectory)) {
                        ftpClient.changeWorkingDirectory(subDirectory);
                    } else {
                        if (logger.isErrorEnabled()) {
                            logger.error("创建FTP文件夹目录{}，{}失败", subDirectory, directory);

                        }
                        // Levels already created stay on the server, and the working directory
                        // remains at the last level entered.
                        return VciFileUploadStatusEnum.CREATE_DIRECTORY_FAILED;
                    }
                }
                start = end + 1;
                end = directory.indexOf("/", start);
            } while (end > start);
        }
        return status;
    }

    /**
     * 改变文件夹
     */
    public int cwd(String directory) throws IOException {
        if (StringUtils.isBlank(directory)) {
            throw new IOException("远程文件参数为空");
        }
        // Returns the raw FTP reply code of CWD rather than a success flag.
        return ftpClient.cwd(getFileName(directory));
    }

    /**
     * 断开连接
     */
    public void disconnect() throws IOException {
        if (ftpClient != null) {
            if (ftpClient.isConnected()) {
                ftpClient.disconnect();
            }
        }
    }

    /**
     * 名称: download<br>
     * 描述：从ftp下载文件<br>
     **/
    public InputStream download(String remote)
            throws IOException {
        if (StringUtils.isBlank(remote)) {
            throw new IOException("远程文件或者本地文件参数为空");
        }
        //设置本地PASV模式,被动模式
        ftpClient.enterLocalPassiveMode();
        // 设置文件的类型为二进制文件
        ftpClient.setFileType(FTPClient.BINARY_FILE_TYPE);
        remote = getFileName(remote);
        // The stream reads the data connection directly; the transfer stays pending until the
        // caller closes it and calls completePendingCommand on ftpClient, as download(remote,
        // local) does.
        return ftpClient.retrieveFileStream(remote);
    }

    public VciFileDownloadStatusEnum download(String remote, String local)
            throws IOException {
        if (StringUtils.isBlank(remote) || StringUtils.isBlank(local)) {
            throw new IOException("远程文件或者本地文件参数为空");
        }

        //设置本地PASV模式,被动模式
        ftpClient.enterLocalPassiveMode();

        // 设置文件的类型为二进制文件
        ftpClient.setFileType(FTPClient.BINARY_FILE_TYPE);
        ftpClient.setControlEncoding(ftpProperties.getControlEncode());
        remote = getFileName(remote);
        FTPFile[] files = ftpClient.listFiles(remote);
        // Exactly one listing entry is required; an empty listing and one with several entries
        // both report REMOTE_FILE_NOT_EXIST.
        if (files.length != 1) {
            if (logger.isInfoEnabled()) {
                logger.info("远程文件{}不存在", remote);
            }
            return VciFileDownloadStatusEnum.REMOTE_FILE_NOT_EXIST;
        }
        File f = new File(local);
        if (f.exists()) {
            f.delete();
        }
        OutputStream out = null;
        InputStream in = null;
        try {
            out = new FileOutputStream(f);
            in = ftpClient.retrieveFileStream(remote);
            // Errors are logged and rethrown unchanged; the finally block closes both streams
            // either way.
            IOUtils.copy(in, out);
        } catch (Throwable e) {
            if (logger.isErrorEnabled()) {
                logger.error("从ftp上下载文件出错,{}", remote, e);
            }
            throw e;
        } finally {
            IOUtils.closeQuietly(in);
            IOUtils.closeQuietly(out);
        }

        // Called only after both streams are closed, because the server's final transfer reply is
        // read once the data connection ends; its result alone decides the returned status.
        boolean completed = ftpClient.completePendingCommand();
        VciFileDownloadStatusEnum result;
        if (completed) {
            result = VciFileDownloadStatusEnum.DOWNLOAD_NEW_SUCCESS;
        } else {
            result = VciFileDownloadStatusEnum.DOWNLOAD_NEW_FAILED;
        }
        return result;
    }

    public long getSize(String remote) throws IOException {
        if (StringUtils.isBlank(remote)) {
            // A blank name and a missing file both yield 0, the same value as an empty file.
            return 0;
        }
        //设置本地PASV模式,被动模式
        ftpClient.enterLocalPassiveMode();
        // 设置文件的类型为二进制文件
        ftpClient.setFileType(FTPClient.BINARY_FILE_TYPE);
        FTPFile[] files = ftpClient.listFiles(getFileName(remote));
        if (files != null && files.length > 0) {
            // When the listing has several entries, only the first entry's size is returned.
            return files[0].getSize();
        }
        return 0;
    }


    /**
     * @说明: 根据路径名获取路径下所有的文件
     **/
    public FTPFile[] listFiles(String pathName) throws IOException {
        if (StringUtils.isBlank(pathName)) {
            throw new IOException("ftp的文件名为空");
        }
        return ftpClient.listFiles(getFileName(pathName));
    }

    private String getFileName(String fileName) throws UnsupportedEncodingException {
        // Encodes the name with the configured file-name charset and reads each resulting byte
        // back as one ISO-8859-1 character, so the string carries the encoded bytes one per char;
        // a name that encodes to three bytes becomes a three-character string.
        return new String(fileName.getBytes(ftpProperties.getFileNameEncode()), "iso-8859-1");
    }

    /**
     * @说明: 根据路径名获取路径下所有的文件
     **/
    public String[] listNames(String pathName) throws IOException {
        if (StringUtils.isBlank(pathName)) {
            throw new IOException("ftp的文件名为空");
        }
        return ftpClient.listNames(getFileName(pathName));
    }

    /**
     * @说明: 创建文件夹
     **/
    public boolean makeDirectory(String pathName) throws IOException {
        if (StringUtils.isBlank(pathName)) {
            throw new IOException("ftp的文件名为空");
        }
        return ftpClient.makeDirectory(getFileName(pathName));
    }


    /**
     * 上传文件
     */
    public VciFileUploadStatusEnum upload(String local, String remote)
            throws IOException {
        if (StringUtils.isBlank(remote) || StringUtils.isBlank(local)) {
            throw new IOException("远程文件或者本地文件参数为空");
        }
        //设置本地PASV模式,被动模式
        ftpClient.enterLocalPassiveMode();
        // 设置上传文件的类型为二进制文件
        ftpClient.setFileType(FTPClient.BINARY_FILE_TYPE);
        // This replaces the control encoding taken from the properties in connect for the rest of
        // the session.
        ftpClient.setControlEncoding("GBK");//处理ftp中文乱码问题
        //判断远程文件所在的文件是否存在
        String remoteFileName = remote;
        if (remote.contains("/")) {
            // Only the part after the last slash is used from here on, because createDirecroty has
            // moved the working directory into the target folder; for "in/sub/a.txt" the listing
            // and transfer use "a.txt".
            remoteFileName = remote.substring(remote.lastIndexOf("/") + 1);
            //创建服务器远程目录结构，创建失败直接返回
            if (createDirecroty(remote) == VciFileUploadStatusEnum.CREATE_DIRECTORY_FAILED) {
                return VciFileUploadStatusEnum.CREATE_DIRECTORY_FAILED;
            }
        }
        // Without a slash in remote, the name resolves against whatever working directory the
        // session already has.
        FTPFile[] files = ftpClient.listFiles(getFileName(remoteFileName));
        VciFileUploadStatusEnum result;
        //判断远程文件存在的时候
        if (files.length == 1) {
            long remoteSize = files[0].getSize();
            File f = new File(local);
            long localSize = f.length();
            //判断远程文件的大小和本地文件的大小是否相等
            if (remoteSize == localSize) {
                return VciFileUploadStatusEnum.FILE_EXIST;
            } else if (remoteSize > localSize) {
                return VciFileUploadStatusEnum.REMOTE_BIGGER_LOCAL;
            }
            //尝试移动文件内读取指针, 实现断点续传
            result = uploadFile(remoteFileName, f, remoteSize);
            //如果断点续传没有成功，则删除服务器上文件，重新上传
            if (result == VciFileUploadStatusEnum.UPLOAD_FROM_BREAK_FAILED) {
                // If the partial remote file cannot be deleted, the resume failure is returned as
                // is instead of restarting.
                if (!ftpClient.deleteFile(remoteFileName)) {
                    return VciFileUploadStatusEnum.UPLOAD_FROM_BREAK_FAILED;
                }
                result = uploadFile(remoteFileName, f, 0);
            }
        } else {
            // Zero or several listing entries are both treated as no remote file, giving a fresh
            // upload from offset 0.
            result = uploadFile(remoteFileName, new File(local), 0);
        }
        return result;
    }

    /**
     * 上传文件到服务器
     */
    public VciFileUploadStatusEnum uploadFile(String remoteFile, File localFile, long remoteSize)
            throws IOException {
        if (StringUtils.isBlank(remoteFile) || localFile == null) {
            throw new IOException("远程文件或者本地文件参数为空");
        }
        // 每百分之一进度对应的字节数，至少为1
        long step = Math.max(localFile.length() / 100, 1L);
        // For a 250,000-byte file step is 2,500, so process counts whole percents; a 50-byte file
        // gets step 1 and process counts bytes.
        long process = 0;
        long localreadbytes = 0L;
        RandomAccessFile raf = null;
        OutputStream out = null;
        try {
            raf = new RandomAccessFile(localFile, "r");
            // The offset applies to the next transfer command, so it is set before the stream opens.
            ftpClient.setRestartOffset(remoteSize);
            // Opened in append mode, so a fresh upload at offset 0 relies on the remote file being
            // absent or deleted beforehand, as upload arranges.
            out = ftpClient.appendFileStream(getFileName(remoteFile));

            //断点续传
            if (remoteSize > 0) {
                // Resuming starts both the progress counter and the local read position at the
                // remote size; offset 400 of a 1000-byte file with step 10 gives process 40.
                process = remoteSize / step;
                raf.seek(remoteSize);
                localreadbytes = remoteSize;
            }
            //设置缓冲区大小
            byte[] bytes = new byte[1024];
            int c;
            while ((c = raf.read(bytes)) != -1) {
                //写入缓冲区
                out.write(bytes, 0, c);
                //记录缓冲区写入大小
                localreadbytes += c;
                //上传进度变化时记录日志
                if (localreadbytes / step != process) {
                    process = localreadbytes / step;
                    if (logger.isDebugEnabled()) {
                        logger.debug("上传" + remoteFile + "的进度" + process);
                    }
                }
            }
            out.flush();
        } catch (Throwable e) {
            if (logger.isErrorEnabled()) {
                logger.error("上传" + remoteFile + "出错", e);
            }
            // Every failure, including unchecked ones, is logged and then wrapped in IOException.
            throw new IOException("上传" + remoteFile + "出错", e);
        } finally {
            if (raf != null) {
                raf.close();
            }
            // Closing the output ends the data connection, which completePendingCommand below
            // waits for.
            IOUtils.closeQuietly(out);
        }
        // 完成传输命令并获取结果
        boolean result = ftpClient.completePendingCommand();
        VciFileUploadStatusEnum status;
        // remoteSize alone picks between the resume pair and the new-file pair of statuses, which
        // lets upload detect a failed resume and retry from 0.
        if (remoteSize > 0) {
            status = result ? VciFileUploadStatusEnum.UPLOAD_FROM_BREAK_SUCCESS : VciFileUploadStatusEnum.UPLOAD_FROM_BREAK_FAILED;
        } else {
            status = result ? VciFileUploadStatusEnum.UPLOAD_NEW_FILE_SUCCESS : VciFileUploadStatusEnum.UPLOAD_NEW_FILE_FAILED;
        }
        return status;
    }

    public VciFileFtpProperties getFtpProperties() {
        return ftpProperties;
    }

    public void setFtpProperties(VciFileFtpProperties ftpProperties) {
        this.ftpProperties = ftpProperties;
    }
}
