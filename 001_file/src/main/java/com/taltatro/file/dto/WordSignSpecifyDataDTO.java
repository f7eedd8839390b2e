/*
 * Carries one request to fill Word files with caller-supplied data: the OIDs of the source files,
 * the owning business object by BTM and OID, the document kind, plain text replacements keyed by
 * placeholder, and table layouts alongside the rows to fill them. The class only holds state, with
 * a getter and setter per field and a toString for logging. It performs no validation, so any
 * field can arrive null and consumers must check before use.
 */
package com.taltatro.file.dto;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Word-指定数据定制化输出DTO
 */
public class WordSignSpecifyDataDTO implements Serializable {

    /**
     * 需要进行转换的文件OID
     */
    private List<String> fileOids;

    /**
     * 文件业务对象的BTM
     */
    private String ownbizBtm;
    /**
     * 主文件业务OID
     */
    private String ownbizOid;
    /**
     * 生成的文件路径
     */
    private List<String> filePath;

    /**
     * 文档种类
     */
    private String fileDocClassify;

    /**
     * 文本占位、替换对
     */
    private Map<String, String> margeDataMap;

    /**
     * 表格配置表
     */
    private List<WordSignTableConfigDTO> tableConfigs;

    /**
     * 表格数据清单
     */
    private List<WordSignTableDataDTO> tableDatas;

    public List<String> getFileOids() {
        return fileOids;
    }

    public void setFileOids(List<String> fileOids) {
        this.fileOids = fileOids;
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
     * Returns the stored map itself, so a caller that adds or removes placeholder pairs also
     * changes this DTO's content.
     */
    public Map<String, String> getMargeDataMap() {
        return margeDataMap;
    }

    public void setMargeDataMap(Map<String, String> margeDataMap) {
        this.margeDataMap = margeDataMap;
    }

    /**
     * Table rows travel separately from tableConfigs, and nothing in this class links a data entry
     * to its config, so the consumer has to pair them.
     */
    public List<WordSignTableDataDTO> getTableDatas() {
        return tableDatas;
    }

    public void setTableDatas(List<WordSignTableDataDTO> tableDatas) {
        this.tableDatas = tableDatas;
    }

    public List<WordSignTableConfigDTO> getTableConfigs() {
        return tableConfigs;
    }

    public void setTableConfigs(List<WordSignTableConfigDTO> tableConfigs) {
        this.tableConfigs = tableConfigs;
    }

    public List<String> getFilePath() {
        return filePath;
    }

    public void setFilePath(List<String> filePath) {
        this.filePath = filePath;
    }

    @Override
    public String toString() {
        // Builds the text from every field: null fields print as "null", and the lists and the map
        // use their own toString, so large table data makes the string long.
        return "WordSignSpecifyDataDTO{" +
                "fileOids=" + fileOids +
                ", ownbizBtm='" + ownbizBtm + '\'' +
                ", ownbizOid='" + ownbizOid + '\'' +
                ", filePath=" + filePath +
                ", fileDocClassify='" + fileDocClassify + '\'' +
                ", margeDataMap=" + margeDataMap +
                ", tableConfigs=" + tableConfigs +
                ", tableDatas=" + tableDatas +
                '}';
    }
}
