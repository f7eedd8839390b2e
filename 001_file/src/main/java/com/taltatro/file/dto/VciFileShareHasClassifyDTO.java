/*
 * Carries a batch of share requests together with a single document classify id.
 */
package com.taltatro.file.dto;

import java.io.Serializable;
import java.util.List;

public class VciFileShareHasClassifyDTO implements Serializable {
    private static final long serialVersionUID = -1573454091438305008L;
    private String docClassifyId;
    /**
     * Null until set and held by reference, so the caller and this object share one list; toString
     * prints each request through that request's own toString.
     */
    private List<VciFileShareDTO> shareDTOList;

    public String getDocClassifyId() {
        return docClassifyId;
    }

    public void setDocClassifyId(String docClassifyId) {
        this.docClassifyId = docClassifyId;
    }

    public List<VciFileShareDTO> getShareDTOList() {
        return shareDTOList;
    }

    public void setShareDTOList(List<VciFileShareDTO> shareDTOList) {
        this.shareDTOList = shareDTOList;
    }

    @Override
    public String toString() {
        return "VciFileShareHasClassifyDTO{" +
                "docClassifyId='" + docClassifyId + '\'' +
                ", shareDTOList=" + shareDTOList +
                '}';
    }
}
