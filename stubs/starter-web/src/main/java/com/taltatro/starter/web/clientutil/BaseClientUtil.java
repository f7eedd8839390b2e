// Stand-in for the platform's starter library (com.taltatro.starter.web), which no registry serves.
package com.taltatro.starter.web.clientutil;

import com.taltatro.starter.web.exception.VciBaseException;
import com.taltatro.starter.web.pagemodel.BaseResult;

import java.util.function.Supplier;

/**
 * 调用其他服务的客户端的公用方法
 */
public interface BaseClientUtil {

    /**
     * 调用服务并返回结果中的对象；服务没有返回结果或不成功时抛出异常
     *
     * @param msg      调用的说明，用于异常信息
     * @param supplier 调用服务
     */
    default <T> T queryObj(String msg, Supplier<BaseResult<T>> supplier) throws VciBaseException {
        BaseResult<T> result = supplier.get();
        if (result == null) {
            throw new VciBaseException(msg, new Object[]{"no result"});
        }
        if (!result.isSuccess()) {
            throw new VciBaseException(msg, new Object[]{result.getMsg()});
        }
        return result.getObj();
    }
}
