/*
 * Declares a serializable type with no data fields, so instances carry nothing beyond their class.
 */
package com.taltatro.file.dto;

import java.io.Serializable;

/**
 * 规则生成中对应ID的关联数据（Word专用），WordUseRuleSignDataDTO的数据清单中的一项
 */
public class WordSignProcessDataDTO implements Serializable {
    private static final long serialVersionUID = -1926357047432171825L;
}
