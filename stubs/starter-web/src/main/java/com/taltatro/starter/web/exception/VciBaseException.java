// Stand-in for the platform's starter library (com.taltatro.starter.web), which no registry serves.
package com.taltatro.starter.web.exception;

import java.util.Arrays;

/**
 * 平台的基础异常，携带语言编码及其参数。
 * Unchecked, so it can be thrown inside lambdas; the message carries the code and its objects.
 */
public class VciBaseException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public VciBaseException(String code) {
        this(code, null, null);
    }

    public VciBaseException(String code, Object[] objs) {
        this(code, objs, null);
    }

    public VciBaseException(String code, Object[] objs, Throwable cause) {
        super(objs == null || objs.length == 0 ? code : code + " " + Arrays.toString(objs), cause);
    }
}
