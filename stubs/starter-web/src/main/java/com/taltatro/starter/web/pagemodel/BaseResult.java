// Stand-in for the platform's starter library (com.taltatro.starter.web), which no registry serves.
package com.taltatro.starter.web.pagemodel;

import java.util.Collection;

/**
 * 服务的返回结果：是否成功、语言编码及其参数、单个对象(obj)和对象集合(data)。
 */
public class BaseResult<T> {
    private boolean success;
    private String msg;
    private Object[] msgObjs;
    private T obj;
    private Collection<T> data;

    /**
     * 成功的结果，只带提示信息
     */
    public static BaseResult successMsg(String msg) {
        BaseResult result = new BaseResult();
        result.setSuccess(true);
        result.setMsg(msg);
        return result;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Object[] getMsgObjs() {
        return msgObjs;
    }

    public void setMsgObjs(Object[] msgObjs) {
        this.msgObjs = msgObjs;
    }

    public T getObj() {
        return obj;
    }

    public void setObj(T obj) {
        this.obj = obj;
    }

    public Collection<T> getData() {
        return data;
    }

    public void setData(Collection<T> data) {
        this.data = data;
    }
}
