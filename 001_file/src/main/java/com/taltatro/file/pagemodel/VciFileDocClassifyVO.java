/*
 * Presents a document classification to the page layer with the same code, name and description as
 * the transfer object, plus whatever BaseModelVO holds; toString lists the three local fields and
 * then appends the parent's text.
 */
package com.taltatro.file.pagemodel;

import com.taltatro.starter.web.pagemodel.BaseModelVO;

/**
 * @description: 文档分类的VO
 **/
public class VciFileDocClassifyVO extends BaseModelVO {

    private static final long serialVersionUID = -2315708226935417361L;

    // 文档分类编号
    private String id;

    // 文档分类名称
    private String name;

    // 描述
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
        // The parent's toString follows the closing brace, so inherited fields print after the
        // three local ones.
        return "VciFileDocClassifyVO{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", description='" + description + '\'' +
                "} " + super.toString();
    }
}
