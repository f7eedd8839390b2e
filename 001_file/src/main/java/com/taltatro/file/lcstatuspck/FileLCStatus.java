/*
 * Defines the statuses of a file object's lifecycle, with the annotation describing the allowed
 * moves between them. The enum itself only stores each status's value and display text and
 * converts between them case-insensitively.
 */
package com.taltatro.file.lcstatuspck;

import com.taltatro.starter.web.annotation.VciLifeCycle;
import com.taltatro.starter.web.annotation.VciLifeCycleTrans;
import com.taltatro.starter.web.enumpck.BaseEnum;

/**
 * From FileInit an upload moves to FileTransing, which can end in FileTransFinish or go straight
 * to FileRelease, and FileTransFinish can later move to FileRelease; FileLinked appears in no
 * transition.
 */
@VciLifeCycle(name="FileObjectLC",text="文件生命周期" ,
        startStatus = "FileInit" ,
        translations = {@VciLifeCycleTrans(source = "FileInit",target = "FileTransing",name = "开始上传"),
                        @VciLifeCycleTrans(source = "FileTransing",target = "FileTransFinish",name = "上传完成"),
                        @VciLifeCycleTrans(source = "FileTransing",target = "FileRelease",name = "上传完成后直接发布"),
                        @VciLifeCycleTrans(source = "FileTransFinish",target = "FileRelease",name = "上传完成后转发布")})
public enum FileLCStatus implements BaseEnum {

    INIT("FileInit","初始化"),

    TRANSING("FileTransing","上传中"),

    TRANS_FINISH("FileTransFinish","上传完成"),

    FILE_RELEASE("FileRelease","已生效"),

    LINKED("FileLinked","关联的文件");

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
    FileLCStatus(String value, String text){
        this.value = value;
        this.text=text;
    }

    // Compares against the fields directly, so getTextByValue("filerelease") returns the display
    // text of FILE_RELEASE; unknown or null input gives "".
    public static String getTextByValue(String value) {
        for (FileLCStatus eu : FileLCStatus.values()) {
            if (eu.value.equalsIgnoreCase(value)){
                return eu.text;
            }
        }
        return "";
    }

    // Performs the reverse lookup by the same rules, returning "" rather than null when no text
    // matches.
    public static String getValueByText(String text) {
        for (FileLCStatus eu : FileLCStatus.values()) {
            if (eu.text.equalsIgnoreCase(text)){
                return eu.value;
            }
        }
        return "";
    }

}
