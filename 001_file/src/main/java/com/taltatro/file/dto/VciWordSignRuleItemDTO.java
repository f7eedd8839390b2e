/*
 * Carries one item of a sign rule: the oid of its rule, a name, id and description, a write type,
 * a table title and a start value. It also holds a maximum count, repeat and merge columns, data
 * source settings and a show rule. The data source settings name a source type, a task, a business
 * type and field, a linked type and link field, a system variable and an SQL string. Most coded
 * fields sit beside a Text or Name field holding their display form. It extends BaseModelVO and
 * holds plain state behind getters and setters with no checks.
 */
package com.taltatro.file.dto;

import com.taltatro.starter.web.pagemodel.BaseModelVO;

/**
 * Unlike VciFileVolumeDTO, its toString leaves out the BaseModelVO part, so inherited fields never
 * appear in that output.
 */
public class VciWordSignRuleItemDTO extends BaseModelVO {
    /**
     * Fixed so serialized forms stay compatible; changing it makes earlier serialized instances
     * fail to deserialize.
     */
    private static final long serialVersionUID = 2098773180850952436L;
    /**
     * Refers to the rule by oid only; the rule object itself is neither held nor checked here.
     */
    private String ruleOid;
    private String name;
    private String wordWriteType;
    /**
     * Display text for wordWriteType; the two are set separately and nothing keeps them in step.
     */
    private String wordWriteTypeText;
    private String id;
    private String tableTitle;
    /**
     * Held as a string under the name signStartMarge; no number format is enforced.
     */
    private String signStartMarge;
    /**
     * maxCount and repeatColumn are boxed Integers, so they are null when unset, and unboxing them
     * then throws NullPointerException.
     */
    private Integer maxCount;
    private Integer repeatColumn;
    /**
     * A String, unlike the Integer repeatColumn, so it can hold text other than a single number.
     */
    private String mergeColumn;
    private String dataSourceType;
    /**
     * Display text for dataSourceType, set on its own like the other Text and Name companions.
     */
    private String dataSourceTypeText;
    private String taskName;
    /**
     * Each code here has a display companion set on its own: btmType with btmTypeName, fieldCode
     * with fieldName, linkFieldCode with linkFieldCodeName, linkBtmType with linkBtmTypeName, and
     * systemVariable with systemVariableName.
     */
    private String btmType;
    private String btmTypeName;
    private String fieldCode;
    private String fieldName;
    private String linkFieldCode;
    private String linkFieldCodeName;
    private String linkBtmType;
    private String linkBtmTypeName;
    private String systemVariable;
    private String systemVariableName;
    private String showRule;
    /**
     * Raw text; this class neither parses nor checks it.
     */
    private String sqlString;
    private String description;

    public String getRuleOid() {
        return ruleOid;
    }

    public void setRuleOid(String ruleOid) {
        this.ruleOid = ruleOid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getWordWriteType() {
        return wordWriteType;
    }

    public void setWordWriteType(String wordWriteType) {
        this.wordWriteType = wordWriteType;
    }

    public String getWordWriteTypeText() {
        return wordWriteTypeText;
    }

    public void setWordWriteTypeText(String wordWriteTypeText) {
        this.wordWriteTypeText = wordWriteTypeText;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTableTitle() {
        return tableTitle;
    }

    public void setTableTitle(String tableTitle) {
        this.tableTitle = tableTitle;
    }

    public String getSignStartMarge() {
        return signStartMarge;
    }

    public void setSignStartMarge(String signStartMarge) {
        this.signStartMarge = signStartMarge;
    }

    public Integer getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(Integer maxCount) {
        this.maxCount = maxCount;
    }

    public Integer getRepeatColumn() {
        return repeatColumn;
    }

    public void setRepeatColumn(Integer repeatColumn) {
        this.repeatColumn = repeatColumn;
    }

    public String getMergeColumn() {
        return mergeColumn;
    }

    public void setMergeColumn(String mergeColumn) {
        this.mergeColumn = mergeColumn;
    }

    public String getDataSourceType() {
        return dataSourceType;
    }

    public void setDataSourceType(String dataSourceType) {
        this.dataSourceType = dataSourceType;
    }

    public String getDataSourceTypeText() {
        return dataSourceTypeText;
    }

    public void setDataSourceTypeText(String dataSourceTypeText) {
        this.dataSourceTypeText = dataSourceTypeText;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getBtmType() {
        return btmType;
    }

    public void setBtmType(String btmType) {
        this.btmType = btmType;
    }

    public String getBtmTypeName() {
        return btmTypeName;
    }

    public void setBtmTypeName(String btmTypeName) {
        this.btmTypeName = btmTypeName;
    }

    public String getFieldCode() {
        return fieldCode;
    }

    public void setFieldCode(String fieldCode) {
        this.fieldCode = fieldCode;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public String getLinkFieldCode() {
        return linkFieldCode;
    }

    public void setLinkFieldCode(String linkFieldCode) {
        this.linkFieldCode = linkFieldCode;
    }

    public String getLinkFieldCodeName() {
        return linkFieldCodeName;
    }

    public void setLinkFieldCodeName(String linkFieldCodeName) {
        this.linkFieldCodeName = linkFieldCodeName;
    }

    public String getLinkBtmType() {
        return linkBtmType;
    }

    public void setLinkBtmType(String linkBtmType) {
        this.linkBtmType = linkBtmType;
    }

    public String getLinkBtmTypeName() {
        return linkBtmTypeName;
    }

    public void setLinkBtmTypeName(String linkBtmTypeName) {
        this.linkBtmTypeName = linkBtmTypeName;
    }

    public String getSystemVariable() {
        return systemVariable;
    }

    public void setSystemVariable(String systemVariable) {
        this.systemVariable = systemVariable;
    }

    public String getSystemVariableName() {
        return systemVariableName;
    }

    public void setSystemVariableName(String systemVariableName) {
        this.systemVariableName = systemVariableName;
    }

    public String getShowRule() {
        return showRule;
    }

    public void setShowRule(String showRule) {
        this.showRule = showRule;
    }

    public String getSqlString() {
        return sqlString;
    }

    public void setSqlString(String sqlString) {
        this.sqlString = sqlString;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Prints all twenty-six own fields in declaration order, sqlString and description included,
     * so long SQL text makes long output.
     */
    @Override
    public String toString() {
        return "VciWordSignRuleItemDTO{" +
                "ruleOid='" + ruleOid + '\'' +
                ", name='" + name + '\'' +
                ", wordWriteType='" + wordWriteType + '\'' +
                ", wordWriteTypeText='" + wordWriteTypeText + '\'' +
                ", id='" + id + '\'' +
                ", tableTitle='" + tableTitle + '\'' +
                ", signStartMarge='" + signStartMarge + '\'' +
                ", maxCount=" + maxCount +
                ", repeatColumn=" + repeatColumn +
                ", mergeColumn='" + mergeColumn + '\'' +
                ", dataSourceType='" + dataSourceType + '\'' +
                ", dataSourceTypeText='" + dataSourceTypeText + '\'' +
                ", taskName='" + taskName + '\'' +
                ", btmType='" + btmType + '\'' +
                ", btmTypeName='" + btmTypeName + '\'' +
                ", fieldCode='" + fieldCode + '\'' +
                ", fieldName='" + fieldName + '\'' +
                ", linkFieldCode='" + linkFieldCode + '\'' +
                ", linkFieldCodeName='" + linkFieldCodeName + '\'' +
                ", linkBtmType='" + linkBtmType + '\'' +
                ", linkBtmTypeName='" + linkBtmTypeName + '\'' +
                ", systemVariable='" + systemVariable + '\'' +
                ", systemVariableName='" + systemVariableName + '\'' +
                ", showRule='" + showRule + '\'' +
                ", sqlString='" + sqlString + '\'' +
                ", description='" + description + '\'' +
                '}';
    }
}
