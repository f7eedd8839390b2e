/*
 * Holds the two encodings an FTP session uses: GBK for the control connection and UTF-8 for file
 * names unless they are set otherwise. The service builds a fresh instance for each connection and
 * overrides only the values its configuration gives as non-empty.
 */
package com.taltatro.file.integration.properties;

public class VciFileFtpProperties {

    /**
     * ftp配置默认GBK
     */
    private String controlEncode = "GBK";
    /**
     * 文件名编码，默认UTF-8
     */
    private String fileNameEncode = "UTF-8";

    public String getControlEncode() {
        return controlEncode;
    }

    public void setControlEncode(String controlEncode) {
        this.controlEncode = controlEncode;
    }

    public String getFileNameEncode() {
        return fileNameEncode;
    }

    public void setFileNameEncode(String fileNameEncode) {
        this.fileNameEncode = fileNameEncode;
    }

    @Override
    public String toString() {
        return "VciFtpProperties{" +
                "controlEncode='" + controlEncode + '\'' +
                ", fileNameEncode='" + fileNameEncode + '\'' +
                '}';
    }
}
