/*
 * Binds the settings under the vci.file prefix into a Spring bean through its setters, so each
 * setter must stay public for binding to work. zipCharset starts as GBK, and VciZipUtil reads it
 * as the zip entry name encoding. VciZipUtil also falls back to GBK when this bean is absent or
 * the value is blank.
 */
package com.taltatro.file.properties;

import com.taltatro.file.enumpck.VciFileTransProtocolEnum;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Configuration;

@Configuration
@ConfigurationProperties(prefix = "vci.file")
public class VciFileTransProperties {

    /**
     * Bound from vci.file.transProtocal, with that spelling, so the property key must match it
     * exactly. It stays null when the key is not set.
     */
    private VciFileTransProtocolEnum transProtocal;

    private String checkTableExist;
    /*
     打成zip包或解压zip包时的编码格式 默认为GBK,需要windows上打的包，至到别的系统解压出现乱码时使用，
     修正为UTF-8
     */
    private String zipCharset = "GBK";


    public VciFileTransProtocolEnum getTransProtocal() {
        return transProtocal;
    }

    public void setTransProtocal(VciFileTransProtocolEnum transProtocal) {
        this.transProtocal = transProtocal;
    }

    public String getCheckTableExist() {
        return checkTableExist;
    }

    public void setCheckTableExist(String checkTableExist) {
        this.checkTableExist = checkTableExist;
    }

    public String getZipCharset() {
        return zipCharset;
    }

    public void setZipCharset(String zipCharset) {
        this.zipCharset = zipCharset;
    }

    /**
     * Prints the three settings for logs. The two string values are wrapped in single quotes, so a
     * null prints as 'null'.
     */
    @Override
    public String toString() {
        return "VciFileTransProperties{" +
                "transProtocal=" + transProtocal +
                ", checkTableExist='" + checkTableExist + '\'' +
                ", zipCharset='" + zipCharset + '\'' +
                '}';
    }
}
