/*
 * Describes one transfer channel: the mechanism that moves the file, where the file goes, the
 * credentials, the class and method names for custom transfers, and the FTP encodings. The service
 * dispatches on sendType and reads only the fields its branch needs. url is the FTP host, the NAS
 * address or the base folder, depending on that branch. The defaults are FTP, service off, remote
 * files kept, UTF-8 file names and GBK control encoding, and port starts at 0.
 */
package com.taltatro.file.integration.properties;

import java.io.Serializable;

public class VciFileIntegrationTransProperties implements Serializable {
    private static final long serialVersionUID = 8178567278169469L;

    /**
     * Each constant selects one branch in sendFile and downFile. A null sendType matches none of
     * them, so the call does nothing.
     */
    public enum FileSendType {
        FTP,
        NAS,
        FILE,
        CUSTOM
    }

    /**
     * 是否启动服务。默认不启动
     */
    private boolean onService = false;
    /**
     * 本地缓存路径，临时路径
     */
    private String tempFolder;
    /**
     * 文件传输方式，默认FTP
     */
    private FileSendType sendType = FileSendType.FTP;
    /**
     * 数据发送的地址如果是FTP/NAS等；
     */
    private String url;
    /**
     * 端口
     */
    private int port;
    /**
     * FTP目录
     */
    private String folder;
    /**
     * 用户名
     */
    private String username;
    /**
     * 密码
     */
    private String password;

    /**
     * 完成后是否删除远程文件
     */
    private boolean deleteRemoteFile = false;

    /**
     * 自定义传输类
     */
    private String customClass;
    /**
     * 自定义类，调用的发送方法
     */
    private String customSendMethod;
    /**
     * 自定义类，调用的接收方法
     */
    private String customRecMethod;


    /**
     * 文件名编码，默认UTF-8
     */
    private String fileNameEncode = "UTF-8";

    /**
     * ftp控制连接的编码，默认GBK
     */
    private String ftpControlEncode = "GBK";



    public FileSendType getSendType() {
        return sendType;
    }

    public void setSendType(FileSendType sendType) {
        this.sendType = sendType;
    }

    /**
     * For FILE transfers it is the base folder joined with remoteFileName, e.g. "/data/in" plus
     * "a.txt" gives "/data/in/a.txt" on Unix.
     */
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Only FTP reads it: connectFtp enters it and creates it when entering fails. An empty value
     * leaves the session where connect put it.
     */
    public String getFolder() {
        return folder;
    }

    public void setFolder(String folder) {
        this.folder = folder;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Loaded by Class.forName. The class needs an accessible no-argument constructor and public
     * methods, named by customSendMethod and customRecMethod, that take (localFileName,
     * remoteFileName) as two Strings.
     */
    public String getCustomClass() {
        return customClass;
    }

    public void setCustomClass(String customClass) {
        this.customClass = customClass;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    /**
     * An empty value keeps the FTP default, because connectFtp copies only non-empty encodings.
     */
    public String getFileNameEncode() {
        return fileNameEncode;
    }

    public void setFileNameEncode(String fileNameEncode) {
        this.fileNameEncode = fileNameEncode;
    }

    public String getFtpControlEncode() {
        return ftpControlEncode;
    }

    public void setFtpControlEncode(String ftpControlEncode) {
        this.ftpControlEncode = ftpControlEncode;
    }

    /**
     * Only NAS downloads pass this on; the other branches ignore it.
     */
    public boolean isDeleteRemoteFile() {
        return deleteRemoteFile;
    }

    public void setDeleteRemoteFile(boolean deleteRemoteFile) {
        this.deleteRemoteFile = deleteRemoteFile;
    }

    public String getCustomSendMethod() {
        return customSendMethod;
    }

    public void setCustomSendMethod(String customSendMethod) {
        this.customSendMethod = customSendMethod;
    }

    public String getCustomRecMethod() {
        return customRecMethod;
    }

    public void setCustomRecMethod(String customRecMethod) {
        this.customRecMethod = customRecMethod;
    }

    public boolean isOnService() {
        return onService;
    }

    public void setOnService(boolean onService) {
        this.onService = onService;
    }

    public String getTempFolder() {
        return tempFolder;
    }

    public void setTempFolder(String tempFolder) {
        this.tempFolder = tempFolder;
    }

    /**
     * The password is always printed as a fixed mask, so its value never appears in this string.
     */
    @Override
    public String toString() {
        return "VciIntegrationTransProperties{" +
                "onService=" + onService +
                ", tempFolder='" + tempFolder + '\'' +
                ", sendType=" + sendType +
                ", url='" + url + '\'' +
                ", port=" + port +
                ", folder='" + folder + '\'' +
                ", username='" + username + '\'' +
                ", password='******'" +
                ", deleteRemoteFile=" + deleteRemoteFile +
                ", customClass='" + customClass + '\'' +
                ", customSendMethod='" + customSendMethod + '\'' +
                ", customRecMethod='" + customRecMethod + '\'' +
                ", fileNameEncode='" + fileNameEncode + '\'' +
                ", ftpControlEncode='" + ftpControlEncode + '\'' +
                '}';
    }
}
