/*
 * A serializable type whose only member is its serial version, so it holds no data.
 */
package com.taltatro.file.dto;

import java.io.Serializable;

/**
 * 表格数据（Word专用），WordSignSpecifyDataDTO的表格数据清单中的一项
 */
public class WordSignTableDataDTO implements Serializable {
    private static final long serialVersionUID = 6093518826617036470L;
}
