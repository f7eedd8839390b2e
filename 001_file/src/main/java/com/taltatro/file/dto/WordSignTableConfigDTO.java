/*
 * Describes how one Word table is output: its name, the placeholder marking the starting cell, a
 * row limit and the columns to merge, all held in plain fields with accessors and no logic.
 */
package com.taltatro.file.dto;

import java.io.Serializable;

/**
 * 表格输出配置内容（Word专用）
 */
public class WordSignTableConfigDTO implements Serializable {

    /**
     * A fixed id keeps previously serialized instances readable after recompilation; without it
     * the JVM derives one from the class shape, and a changed field would make deserialization
     * fail.
     */
    private static final long serialVersionUID = -3228193477346730972L;

    /**
     * 表格名称
     */
    private String tableName;
    /**
     * 起始单元格的占位
     */
    private String startRowMargeCode;
    /**
     * 单元格最大行数
     */
    private int maxRowCount;
    /**
     * 需要合并的列项目
     */
    private String mergeColumns;

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getStartRowMargeCode() {
        return startRowMargeCode;
    }

    public void setStartRowMargeCode(String startRowMargeCode) {
        this.startRowMargeCode = startRowMargeCode;
    }

    /**
     * The row limit is a primitive int, so it reads 0 when never set, while the String fields read
     * null.
     */
    public int getMaxRowCount() {
        return maxRowCount;
    }

    public void setMaxRowCount(int maxRowCount) {
        this.maxRowCount = maxRowCount;
    }

    public String getMergeColumns() {
        return mergeColumns;
    }

    public void setMergeColumns(String mergeColumns) {
        this.mergeColumns = mergeColumns;
    }

    @Override
    public String toString() {
        return "WordSignTableConfigDTO{" +
                "tableName='" + tableName + '\'' +
                ", startRowMargeCode='" + startRowMargeCode + '\'' +
                ", maxRowCount=" + maxRowCount +
                ", mergeColumns='" + mergeColumns + '\'' +
                '}';
    }
}
