/*
 * Carries a request to generate Word files through a named rule instead of explicit data: the
 * source file OIDs, the rule code, the owning business object by BTM and OID, the document kind,
 * output paths and a list of process data entries. Like the data-driven request DTO, it only
 * stores values through accessors and validates nothing, so every field may be null.
 */
package com.taltatro.file.dto;

import java.io.Serializable;
import java.util.List;

/**
 * Word-使用规则生成的DTO
 */
public class WordUseRuleSignDataDTO implements Serializable {

    /**
     * 需要进行转换的文件OID
     */
    private List<String> fileOids;

    /**
     * 使用的规则Code
     */
    private String ruleCode;

    /**
     * 文件业务对象的BTM
     */
    private String ownbizBtm;
    /**
     * 主文件业务OID
     */
    private String ownbizOid;

    /**
     * 文档种类
     */
    private String fileDocClassify;

    /**
     * 生成的文件路径
     */
    private List<String> filePath;
    /**
     * 数据中，对应ID关联数据
     */
    private List<WordSignProcessDataDTO> processDatas;

    public List<String> getFileOids() {
        return fileOids;
    }

    public void setFileOids(List<String> fileOids) {
        this.fileOids = fileOids;
    }

    public String getRuleCode() {
        return ruleCode;
    }

    public void setRuleCode(String ruleCode) {
        this.ruleCode = ruleCode;
    }

    public String getOwnbizBtm() {
        return ownbizBtm;
    }

    public void setOwnbizBtm(String ownbizBtm) {
        this.ownbizBtm = ownbizBtm;
    }

    public String getOwnbizOid() {
        return ownbizOid;
    }

    public void setOwnbizOid(String ownbizOid) {
        this.ownbizOid = ownbizOid;
    }

    public String getFileDocClassify() {
        return fileDocClassify;
    }

    public void setFileDocClassify(String fileDocClassify) {
        this.fileDocClassify = fileDocClassify;
    }

    /**
     * Returns the stored list itself, so changes a caller makes through it are visible to anyone
     * else holding this DTO.
     */
    public List<WordSignProcessDataDTO> getProcessDatas() {
        return processDatas;
    }

    public void setProcessDatas(List<WordSignProcessDataDTO> processDatas) {
        this.processDatas = processDatas;
    }

    public List<String> getFilePath() {
        return filePath;
    }

    public void setFilePath(List<String> filePath) {
        this.filePath = filePath;
    }

    @Override
    public String toString() {
        // Every field is included; null values print as "null", and the process data list prints
        // through each element's own toString.
        return "WordUseRuleSignDataDTO{" +
                "fileOids=" + fileOids +
                ", ruleCode='" + ruleCode + '\'' +
                ", ownbizBtm='" + ownbizBtm + '\'' +
                ", ownbizOid='" + ownbizOid + '\'' +
                ", fileDocClassify='" + fileDocClassify + '\'' +
                ", filePath=" + filePath +
                ", processDatas=" + processDatas +
                '}';
    }
}
