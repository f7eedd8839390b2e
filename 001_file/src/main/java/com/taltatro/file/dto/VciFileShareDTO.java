/*
 * Describes one share request: a source file by oid, the business object and type that own it, and
 * the target business object and type it is shared to.
 */
package com.taltatro.file.dto;

import java.io.Serializable;

/**
 * Held as one Serializable unit with no checks, so a request with missing source or target fields
 * is accepted as built.
 */
public class VciFileShareDTO implements Serializable {
    private static final long serialVersionUID = -8315393072984685004L;
    /**
     * The file appears only on the source side; the target is named by an owner oid and a type
     * name alone.
     */
    private String sourceFileOid;
    private String sourceOwnbizOid;
    private String sourceBtmName;
    private String targetOwnbizOid;
    private String targetBtmName;

    public String getSourceFileOid() {
        return sourceFileOid;
    }

    public void setSourceFileOid(String sourceFileOid) {
        this.sourceFileOid = sourceFileOid;
    }

    public String getSourceOwnbizOid() {
        return sourceOwnbizOid;
    }

    public void setSourceOwnbizOid(String sourceOwnbizOid) {
        this.sourceOwnbizOid = sourceOwnbizOid;
    }

    public String getSourceBtmName() {
        return sourceBtmName;
    }

    public void setSourceBtmName(String sourceBtmName) {
        this.sourceBtmName = sourceBtmName;
    }

    public String getTargetOwnbizOid() {
        return targetOwnbizOid;
    }

    public void setTargetOwnbizOid(String targetOwnbizOid) {
        this.targetOwnbizOid = targetOwnbizOid;
    }

    public String getTargetBtmName() {
        return targetBtmName;
    }

    public void setTargetBtmName(String targetBtmName) {
        this.targetBtmName = targetBtmName;
    }

    /**
     * Prints all five fields; any that were never set show as null.
     */
    @Override
    public String toString() {
        return "VciFileShareDTO{" +
                "sourceFileOid='" + sourceFileOid + '\'' +
                ", sourceOwnbizOid='" + sourceOwnbizOid + '\'' +
                ", sourceBtmName='" + sourceBtmName + '\'' +
                ", targetOwnbizOid='" + targetOwnbizOid + '\'' +
                ", targetBtmName='" + targetBtmName + '\'' +
                '}';
    }
}
