// Stand-in for the platform's starter library (com.taltatro.starter.web), which no registry serves.
package com.taltatro.starter.web.pagemodel;

import java.io.Serializable;

/**
 * 业务数据显示对象的基类：主键和生命周期状态。
 */
public class BaseModelVO implements Serializable {
    private static final long serialVersionUID = 1L;
    private String oid;
    private String lcStatus;

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public String getLcStatus() {
        return lcStatus;
    }

    public void setLcStatus(String lcStatus) {
        this.lcStatus = lcStatus;
    }

    @Override
    public String toString() {
        return "BaseModelVO{" +
                "oid='" + oid + '\'' +
                ", lcStatus='" + lcStatus + '\'' +
                '}';
    }
}
