/*
 * Carries one file document record between layers: identity and timestamp, document classification
 * with its display name, owning business object and type, and secret grade. It also holds the
 * stored file path, folder, extension and size, plus flags for update, availability and duplicate
 * checking. Two nested fields of the same type, a List and a Collection, let one instance carry a
 * batch of records. Every field is a plain value behind a getter and setter with no checks, and
 * toString prints every field, nested records included.
 */
package com.taltatro.file.dto;

import java.io.Serializable;
import java.util.Collection;
import java.util.Date;
import java.util.List;

/**
 * A new instance starts with effect and checkSameFile true and updateFileFlag false. An object
 * nobody configured therefore counts as usable, is checked for duplicates and is not treated as an
 * update.
 */
public class VciFileObjectDTO  implements Serializable {
    /**
     * Fixed so serialized forms stay readable while the fields keep their shape; changing it makes
     * earlier serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 5916046307355781994L;
    /**
     * oid, id and fileOid are three independent strings; nothing in this class ties them together.
     */
    private String oid;
    /**
     * The Date is kept and returned as the same object, so changing it through one holder changes
     * it for all.
     */
    private Date ts;
    private String id;
    private String name;
    /**
     * Set apart from fileDocClassifyName, so the code and its display name can disagree if only
     * one is updated.
     */
    private String fileDocClassify;
    /**文档分类名称*/
    private String fileDocClassifyName;
    private String keyInfos;
    private String ownbizOid;
    /**业务BTm名称*/
    private String ownBtmname;
    /**密级*/
    private Integer secretGrade;
    /**上传的文件是否为修改的文件*/
    private boolean updateFileFlag = false;
    /**文件*/
    private String fileOid;
    /**
     * filePath, dirPath and sourceFilePath are plain strings; no separator handling or
     * normalization is applied here.
     */
    private String filePath;
    private String dirPath;
    private String fileExtension;
    /**
     * Primitive long, so it reads 0 when never set; an unset size and an empty file look the same.
     */
    private long fileSize;

    /**是否是可用的文件*/
    private boolean effect = true;

    /**源文件路径*/
    private String sourceFilePath;

    /**
     * The List and the Collection are separate fields that both start null. Setting one leaves the
     * other as it was.
     */
    private List<VciFileObjectDTO> vciFileObjectDTOList;

    private Collection<VciFileObjectDTO> vciFileObjectDTOS;

    /**是否需要对相同文件进行检测*/
    private boolean checkSameFile = true;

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

    public boolean isUpdateFileFlag() {
        return updateFileFlag;
    }

    public void setUpdateFileFlag(boolean updateFileFlag) {
        this.updateFileFlag = updateFileFlag;
    }

    public String getFileOid() {
        return fileOid;
    }

    public void setFileOid(String fileOid) {
        this.fileOid = fileOid;
    }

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

    public String getFileDocClassify() {
        return fileDocClassify;
    }

    public void setFileDocClassify(String fileDocClassify) {
        this.fileDocClassify = fileDocClassify;
    }

    /**
     * Boxed Integer, so it is null when never set, and unboxing it into an int then throws
     * NullPointerException.
     */
    public Integer getSecretGrade() {
        return secretGrade;
    }

    public void setSecretGrade(Integer secretGrade) {
        this.secretGrade = secretGrade;
    }

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public Date getTs() {
        return ts;
    }

    public void setTs(Date ts) {
        this.ts = ts;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileExtension() {
        return fileExtension;
    }

    public void setFileExtension(String fileExtension) {
        this.fileExtension = fileExtension;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public String getDirPath() {
        return dirPath;
    }

    public void setDirPath(String dirPath) {
        this.dirPath = dirPath;
    }

    public String getFileDocClassifyName() {
        return fileDocClassifyName;
    }

    public void setFileDocClassifyName(String fileDocClassifyName) {
        this.fileDocClassifyName = fileDocClassifyName;
    }

    public boolean isEffect() {
        return effect;
    }

    public void setEffect(boolean effect) {
        this.effect = effect;
    }

    public String getSourceFilePath() {
        return sourceFilePath;
    }

    public void setSourceFilePath(String sourceFilePath) {
        this.sourceFilePath = sourceFilePath;
    }

    public Collection<VciFileObjectDTO> getVciFileObjectDTOS() {
        return vciFileObjectDTOS;
    }

    public void setVciFileObjectDTOS(Collection<VciFileObjectDTO> vciFileObjectDTOS) {
        this.vciFileObjectDTOS = vciFileObjectDTOS;
    }

    public List<VciFileObjectDTO> getVciFileObjectDTOList() {
        return vciFileObjectDTOList;
    }

    public void setVciFileObjectDTOList(List<VciFileObjectDTO> vciFileObjectDTOList) {
        this.vciFileObjectDTOList = vciFileObjectDTOList;
    }

    public boolean isCheckSameFile() {
        return checkSameFile;
    }

    public void setCheckSameFile(boolean checkSameFile) {
        this.checkSameFile = checkSameFile;
    }

    /**
     * Nested records print in full through their own toString, so output grows with batch size;
     * the path fields appear in plain text.
     */
    @Override
    public String toString() {
        return "VciFileObjectDTO{" +
                "oid='" + oid + '\'' +
                ", ts=" + ts +
                ", id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", fileDocClassify='" + fileDocClassify + '\'' +
                ", fileDocClassifyName='" + fileDocClassifyName + '\'' +
                ", keyInfos='" + keyInfos + '\'' +
                ", ownbizOid='" + ownbizOid + '\'' +
                ", ownBtmname='" + ownBtmname + '\'' +
                ", secretGrade=" + secretGrade +
                ", updateFileFlag=" + updateFileFlag +
                ", fileOid='" + fileOid + '\'' +
                ", filePath='" + filePath + '\'' +
                ", dirPath='" + dirPath + '\'' +
                ", fileExtension='" + fileExtension + '\'' +
                ", fileSize=" + fileSize +
                ", effect=" + effect +
                ", sourceFilePath='" + sourceFilePath + '\'' +
                ", vciFileObjectDTOList=" + vciFileObjectDTOList +
                ", vciFileObjectDTOS=" + vciFileObjectDTOS +
                ", checkSameFile=" + checkSameFile +
                '}';
    }
}
