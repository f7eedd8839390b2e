// Stand-in for the platform's starter library (com.taltatro.starter.web), which no registry serves.
package com.taltatro.starter.web.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标记平台的枚举：名称和显示文本
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface VciEnum {
    String name();

    String text() default "";
}
