/*
 * Names the two operating-system families a file store can run on, each constant pairing a stored
 * value with display text, and offers case-insensitive lookups in both directions.
 */
package com.taltatro.file.enumpck;

import com.taltatro.starter.web.annotation.VciEnum;
import com.taltatro.starter.web.enumpck.BaseEnum;

/**
 * 文仓系统所在的OS类型
 *windows/unix等
 */
@VciEnum(name = "fileServiceOsType", text = "文仓操作系统的类型")
public enum VciFileServiceOsTypeEnum implements BaseEnum {
    //微软的Windows系统
    WINDOWS("windows", "微软windows"),
    //Unix系的，例如Linux、MAC等
    UNIX("unix", "unix/linux/macos等");

    private String value;
    private String text;
    public String getValue(){
        return value;
    }
    /**
     * Each constant is a single shared instance, so calling this setter changes the value that
     * every caller and the lookups below see.
     */
    public void setValue(String value){
        this.value = value;
    }
    public String getText(){
        return text;
    }
    public void setText(String text){
        this.text = text;
    }
    VciFileServiceOsTypeEnum(String value, String text){
        this.value = value;
        this.text=text;
    }

    /**
     * Scans the constants in declaration order and returns the first whose text matches, ignoring
     * case; a null or unmatched text yields "" rather than null.
     */
    public static String getValueByText(String text) {
        for (VciFileServiceOsTypeEnum wenum : VciFileServiceOsTypeEnum.values()) {
            if (wenum.getText().equalsIgnoreCase(text)) {
                return wenum.getValue();
            }
        }
        return "";
    }
    public static String getTextByValue(String value) {
        for (VciFileServiceOsTypeEnum wenum : VciFileServiceOsTypeEnum.values()) {
            if (wenum.getValue().equalsIgnoreCase(value)) {
                return wenum.getText();
            }
        }
        return "";
    }
    /**
     * Unlike the string lookups, this returns null when nothing matches, so callers must check;
     * forValue("UNIX") and forValue("unix") both give UNIX.
     */
    public static VciFileServiceOsTypeEnum forValue(String value) {
        for (VciFileServiceOsTypeEnum wenum : VciFileServiceOsTypeEnum.values()) {
            if (wenum.getValue().equalsIgnoreCase(value)) {
                return wenum;
            }
        }
        return null;
    }
}
