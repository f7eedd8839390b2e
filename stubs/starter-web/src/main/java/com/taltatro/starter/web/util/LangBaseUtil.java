// Stand-in for the platform's starter library (com.taltatro.starter.web), which no registry serves.
package com.taltatro.starter.web.util;

/**
 * 异常信息的常用方法
 */
public class LangBaseUtil {

    /**
     * 异常的信息，没有信息时为异常的类名
     */
    public static String getErrorMsg(Throwable e) {
        return e.getMessage() != null ? e.getMessage() : e.getClass().getName();
    }
}
