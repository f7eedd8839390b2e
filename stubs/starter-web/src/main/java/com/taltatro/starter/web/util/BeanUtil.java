// Stand-in for the platform's starter library (com.taltatro.starter.web), which no registry serves.
package com.taltatro.starter.web.util;

import org.springframework.beans.BeanUtils;

/**
 * 对象属性的拷贝
 */
public class BeanUtil {

    /**
     * 将同名属性从源对象拷贝到目标对象
     */
    public static void convert(Object source, Object target) {
        BeanUtils.copyProperties(source, target);
    }
}
