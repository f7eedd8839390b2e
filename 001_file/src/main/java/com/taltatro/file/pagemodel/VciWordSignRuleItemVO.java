/*
 * Describes one detail row of a Word label rule, tied to its parent rule through ruleOid. The
 * write type code picks table or paragraph output: table rows use tableTitle, repeatColumn and
 * mergeColumn, while paragraph rows use maxCount. The data source type code decides which of the
 * task, object type and field, link field and link type, static variable or SQL fields carry the
 * value. Nothing here enforces those pairings, and every setter accepts any value, so a row may
 * hold fields for the wrong mode.
 */
package com.taltatro.file.pagemodel;

import com.taltatro.starter.web.pagemodel.BaseModelVO;

/**
 * @description:  WORD标签规则明细的VO
 **/
public class VciWordSignRuleItemVO extends BaseModelVO {


    /**
     * Serialization version for this class alone; keep it stable so stored or transmitted
     * instances still deserialize.
     */
    private static final long serialVersionUID = -7695340891934197473L;

    // 主表关联Id
    private String ruleOid;

    private String name;

    // 写入方式----------------- 起始1.表格、2.段落
    private String wordWriteType;
    // 写入方式文本
    private String wordWriteTypeText;

    // 标识符
    private String id;

    // 表格对应的标题（当写入类型为1.表格）
    private String tableTitle;

    // 待标签内容的开始位置
    private String signStartMarge;

    // 最大数量（即导出的数量，当写入类型为2.段落）
    private Integer maxCount;

    // 从起始位置重复列（当写入方式为1.表格时）
    private Integer repeatColumn;

    // 从起始位置重复列开始合并到最左边（当写入方式为1.表格时）
    private String mergeColumn;

    // 数据源类型-----------------------1.系统属性、2.关系查询任务、3.sql查询、4.静态常量、5.系统对象
    private String dataSourceType;
    // 数据源类型文本
    private String dataSourceTypeText;


    // 任务名称（关系查询任务Id）
    private String taskName;

    /**
     * 起始对象类型
     */
    private String btmType;

    private String btmTypeName;


    /**
     * 属性字段名称
     */
    private String fieldCode;

    private String fieldName;

    /**
     * 关联字段名称
     */
    private String linkFieldCode;

    private String linkFieldCodeName;

    /**
     * 关联对象类型
     */
    private String linkBtmType;

    private String linkBtmTypeName;
    /**
     * 静态常量、系统变量
     */
    private String systemVariable;

    private String systemVariableName;

    /**
     * 显示规则
     */
    private String showRule;

    /**
     * sql文本（当数据配置方式为1.自定义时）
     */
    private String sqlString;

    private String description;

    public String getRuleOid() {
        return ruleOid;
    }

    public void setRuleOid(String ruleOid) {
        this.ruleOid = ruleOid;
    }

    /**
     * Returns the write type as a string code, so callers must compare it with "1" or "2", not
     * with the numbers 1 or 2.
     */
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

    public String getTableTitle() {
        return tableTitle;
    }

    public void setTableTitle(String tableTitle) {
        this.tableTitle = tableTitle;
    }

    /**
     * The start position comes back as a string exactly as stored; nothing parses or checks it.
     */
    public String getSignStartMarge() {
        return signStartMarge;
    }

    public void setSignStartMarge(String signStartMarge) {
        this.signStartMarge = signStartMarge;
    }

    /**
     * Integer that stays null when unset; per the field note it bounds the exported count only in
     * paragraph mode, and unboxing a null here throws NullPointerException.
     */
    public Integer getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(Integer maxCount) {
        this.maxCount = maxCount;
    }

    /**
     * Also boxed, so null means no repeat column was given; mergeColumn beside it is a String, not
     * a number.
     */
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

    /**
     * Source type is a string code from "1" to "5" per the field note, and which of the other
     * fields matter depends on it; for example, "3" pairs with sqlString and "4" with
     * systemVariable.
     */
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

    /**
     * Per the field note this holds the relation query task id, used when the source type is "2".
     */
    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    /**
     * The object type code; btmTypeName carries its label, and neither is derived from the other.
     */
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

    /**
     * Link field code; linkFieldCodeName holds its label and is set on its own, so the two can
     * disagree.
     */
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

    /**
     * Display rule text returned as stored; this class does not interpret it.
     */
    public String getShowRule() {
        return showRule;
    }

    public void setShowRule(String showRule) {
        this.showRule = showRule;
    }

    /**
     * Returns the SQL text verbatim; nothing here validates or escapes it.
     */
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

    @Override
    public String toString() {
        // Prints every declared field in declaration order, including the full SQL text; unlike
        // the volume and share VOs it does not append super.toString(), so base fields are absent.
        return "VciWordSignRuleItemVO{" +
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
