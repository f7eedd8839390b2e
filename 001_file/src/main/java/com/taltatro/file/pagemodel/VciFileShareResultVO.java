/*
 * Extends the file object data with three strings that point back to a shared file's source: the
 * source attachment oid, the owning business object id and its business type; every parent
 * accessor is inherited unchanged.
 */
package com.taltatro.file.pagemodel;

/**
 * @description: 文件共享的返回对象
 **/
public class VciFileShareResultVO extends VciFileObjectVO {


    private static final long serialVersionUID = -4954618652801269876L;

    // 源附件oid
    private String sourceFileOid;

    // 源业务对象Id
    private String sourceOwnbizOid;

    // 源业务对象类型
    private String sourceBtmName;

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

    @Override
    public String toString() {
        // Prints its own three fields, then "} " and the parent's toString, e.g.
        // VciFileShareResultVO{sourceFileOid='a', ...} VciFileObjectVO{id='b', ...}.
        return "VciFileShareResultVO{" +
                "sourceFileOid='" + sourceFileOid + '\'' +
                ", sourceOwnbizOid='" + sourceOwnbizOid + '\'' +
                ", sourceBtmName='" + sourceBtmName + '\'' +
                "} " + super.toString();
    }
}
