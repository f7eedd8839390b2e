// Stand-in for the platform's starter library (com.taltatro.starter.web), which no registry serves.
package com.taltatro.starter.web.pagemodel;

import java.io.Serializable;

/**
 * 列表查询的分页条件：第几页（从1开始）和每页条数（不大于0时不分页）。
 */
public class BaseQueryObject implements Serializable {
    private static final long serialVersionUID = 1L;
    private int page = 1;
    private int limit;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }
}
