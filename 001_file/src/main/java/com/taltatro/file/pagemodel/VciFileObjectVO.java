/*
 * Carries the descriptive data of one stored file between layers: its name, extension,
 * classification code with display name, size, keywords, the business object that owns it,
 * download count, volume key, and storage and source paths. Each field has a getter and setter
 * that store and return the value unchanged, with no checks, so any combination of values,
 * including nulls, can be set in any order. Fields inherited from BaseModelVO travel with it, but
 * toString reports only the fields declared here.
 */
package com.taltatro.file.pagemodel;

import com.taltatro.starter.web.pagemodel.BaseModelVO;

/**
 * @description: 文件对象的VO
 **/
public class VciFileObjectVO extends BaseModelVO {


    /**
     * Fixed serialization version; changing it makes instances serialized under the old value fail
     * to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 8631070862210420279L;

    private String id;

    // 文件名称
    private String name;

    // 文件后缀名
    private String fileExtension;

    // 文件所属分类
    private String fileDocClassify;

    // 文件所属分类名称
    private String fileDocClassifyName;

    /**
     * 文件大小
     */
    private long fileSize;

    /**
     * 关键字
     */
    private String keyInfos;


    /**
     * 文件的所属业务对象的主键id
     */
    private String ownbizOid;

    /**
     * 文件的所属业务对象的业务类型
     */
    private String ownBtmname;

    /**
     * 文件的下载次数
     */
    private Integer downloadCount;

    /**
     * 文件存放的卷
     */
    private String pkFileVolume;

    /**
     * 文件的存储路径
     */
    private String filePath;

    /**
     * 文件的源文件路径
     */
    private String sourceFilePath;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFileExtension() {
        return fileExtension;
    }

    public void setFileExtension(String fileExtension) {
        this.fileExtension = fileExtension;
    }

    /**
     * Returns 0 when no size was ever set, because the field is a primitive long, so a zero-byte
     * file and an unset size look the same here.
     */
    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public String getKeyInfos() {
        return keyInfos;
    }

    public void setKeyInfos(String keyInfos) {
        this.keyInfos = keyInfos;
    }

    public String getOwnbizOid() {
        return ownbizOid;
    }

    public void setOwnbizOid(String ownbizOid) {
        this.ownbizOid = ownbizOid;
    }

    public String getOwnBtmname() {
        return ownBtmname;
    }

    public void setOwnBtmname(String ownBtmname) {
        this.ownBtmname = ownBtmname;
    }

    /**
     * Boxed Integer, so this returns null until a count is set; assigning that result straight to
     * an int then throws NullPointerException.
     */
    public Integer getDownloadCount() {
        return downloadCount;
    }

    public void setDownloadCount(Integer downloadCount) {
        this.downloadCount = downloadCount;
    }

    public String getFileDocClassify() {
        return fileDocClassify;
    }

    public void setFileDocClassify(String fileDocClassify) {
        this.fileDocClassify = fileDocClassify;
    }

    public String getFileDocClassifyName() {
        return fileDocClassifyName;
    }

    public void setFileDocClassifyName(String fileDocClassifyName) {
        this.fileDocClassifyName = fileDocClassifyName;
    }

    public String getPkFileVolume() {
        return pkFileVolume;
    }

    public void setPkFileVolume(String pkFileVolume) {
        this.pkFileVolume = pkFileVolume;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getSourceFilePath() {
        return sourceFilePath;
    }

    public void setSourceFilePath(String sourceFilePath) {
        this.sourceFilePath = sourceFilePath;
    }

    @Override
    public String toString() {
        // Quotes every string field and leaves fileSize and downloadCount bare, so a null name
        // prints as name='null' while a null count prints as downloadCount=null; no
        // super.toString() is appended, so base fields are absent.
        return "VciFileObjectVO{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", fileExtension='" + fileExtension + '\'' +
                ", fileDocClassify='" + fileDocClassify + '\'' +
                ", fileDocClassifyName='" + fileDocClassifyName + '\'' +
                ", fileSize=" + fileSize +
                ", keyInfos='" + keyInfos + '\'' +
                ", ownbizOid='" + ownbizOid + '\'' +
                ", ownBtmname='" + ownBtmname + '\'' +
                ", downloadCount=" + downloadCount +
                ", pkFileVolume='" + pkFileVolume + '\'' +
                ", filePath='" + filePath + '\'' +
                ", sourceFilePath='" + sourceFilePath + '\'' +
                '}';
    }
}
