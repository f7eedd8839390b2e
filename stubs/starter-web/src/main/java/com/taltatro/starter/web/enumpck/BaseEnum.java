// Stand-in for the platform's starter library (com.taltatro.starter.web), which no registry serves.
package com.taltatro.starter.web.enumpck;

/**
 * 平台枚举的接口
 */
public interface BaseEnum {

    /**
     * 枚举的显示文本
     */
    String getText();
}
