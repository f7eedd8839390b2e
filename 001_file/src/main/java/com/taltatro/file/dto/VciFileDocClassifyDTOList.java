/*
 * Wraps a list of document classify DTOs in one serializable object, so the whole list travels as
 * a single value.
 */
package com.taltatro.file.dto;

import java.io.Serializable;
import java.util.List;

public class VciFileDocClassifyDTOList implements Serializable {
    private static final long serialVersionUID = -4972216166383334378L;
    /**
     * Null until set, and stored and returned by reference, so the caller and the wrapper share
     * one list.
     */
    private List<VciFileDocClassifyDTO> docClassifyDTOList;

    public List<VciFileDocClassifyDTO> getDocClassifyDTOList() {
        return docClassifyDTOList;
    }

    public void setDocClassifyDTOList(List<VciFileDocClassifyDTO> docClassifyDTOList) {
        this.docClassifyDTOList = docClassifyDTOList;
    }

    @Override
    public String toString() {
        return "VciFileDocClassifyDTOList{" +
                "docClassifyDTOList=" + docClassifyDTOList +
                '}';
    }
}
