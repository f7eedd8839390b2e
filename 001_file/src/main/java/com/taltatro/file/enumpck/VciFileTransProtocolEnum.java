/*
 * Lists the transfer protocols a file can be stored or fetched through, each with a stored value
 * and display text, with the same case-insensitive two-way lookups as the operating-system enum.
 */
package com.taltatro.file.enumpck;

import com.taltatro.starter.web.annotation.VciEnum;
import com.taltatro.starter.web.enumpck.BaseEnum;

/**
 * The annotation registers the enum under the name "fileTransProtocol"; the eight constants all
 * have distinct value strings, so each value lookup below matches at most one constant.
 */
@VciEnum(name = "fileTransProtocol", text = "文件传输的协议")
public enum VciFileTransProtocolEnum implements BaseEnum{
    //平台原有的CORBA服务
    CORBA("corba", "平台原有的CORBA服务"),
    //轻量化文件服务
    MINIO("minio", "轻量化文件服务"),
    //mongoDB分布式文件服务
    MONGO("mongo", "mongoDB分布式文件服务"),
    //存储到FTP服务中
    FTP("ftp","存储到FTP服务中"),
    //本地存储
    LOCAL("local","本地存储"),
    //仅使用HTTP查看
    HTTP("http","仅使用HTTP查看"),
    //NAS服务上存储
    NAS("nas","NAS服务上存储"),
    //Thrift远程调用
    THRIFT("thrift","Thrift远程调用");

    private String value;
    private String text;
    public String getValue(){
        return value;
    }
    public void setValue(String value){
        this.value = value;
    }
    public String getText(){
        return text;
    }
    public void setText(String text){
        this.text = text;
    }
    VciFileTransProtocolEnum(String value, String text){
        this.value = value;
        this.text=text;
    }

    public static String getValueByText(String text) {
        for (VciFileTransProtocolEnum wenum : VciFileTransProtocolEnum.values()) {
            if (wenum.getText().equalsIgnoreCase(text)) {
                return wenum.getValue();
            }
        }
        return "";
    }
    /**
     * Returns "" for an unknown or null value; for example, getTextByValue("FTP") matches the ftp
     * constant and returns its display text.
     */
    public static String getTextByValue(String value) {
        for (VciFileTransProtocolEnum wenum : VciFileTransProtocolEnum.values()) {
            if (wenum.getValue().equalsIgnoreCase(value)) {
                return wenum.getText();
            }
        }
        return "";
    }
    /**
     * Returns null when nothing matches, so a misspelt setting such as "minlo" gives null rather
     * than some default protocol, while "MinIO" resolves to MINIO.
     */
    public static VciFileTransProtocolEnum forValue(String value) {
        for (VciFileTransProtocolEnum wenum : VciFileTransProtocolEnum.values()) {
            if (wenum.getValue().equalsIgnoreCase(value)) {
                return wenum;
            }
        }
        return null;
    }

}
