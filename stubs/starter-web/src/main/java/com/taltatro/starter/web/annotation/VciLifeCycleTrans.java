// Stand-in for the platform's starter library (com.taltatro.starter.web), which no registry serves.
package com.taltatro.starter.web.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 生命周期中的一个跃迁：源状态、目标状态和名称
 */
@Target({})
@Retention(RetentionPolicy.RUNTIME)
public @interface VciLifeCycleTrans {
    String source();

    String target();

    String name() default "";
}
