/*
 * Carries a document classification's code, name and description as a serializable bean with plain
 * accessors; toString prints all three quoted, so an unset field shows as 'null'.
 */
package com.taltatro.file.dto;

import java.io.Serializable;

/**
 * 文档分类的数据传输对象
 */
public class VciFileDocClassifyDTO implements Serializable {
    /**
     * Fixed serial version, so serialized instances stay readable while the field set is
     * unchanged.
     */
    private static final long serialVersionUID = 3640265186372932181L;
    /**文档分类编号*/
    private String id;
    /**文档分类名称*/
    private String name;
    /**描述*/
    private String description;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        return "VciFileDocClassifyDTO{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", description='" + description + '\'' +
                '}';
    }
}
