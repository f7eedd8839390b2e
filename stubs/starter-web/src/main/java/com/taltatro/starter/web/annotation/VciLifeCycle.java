// Stand-in for the platform's starter library (com.taltatro.starter.web), which no registry serves.
package com.taltatro.starter.web.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标记生命周期的枚举：名称、显示文本、起始状态和状态间的跃迁
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface VciLifeCycle {
    String name();

    String text() default "";

    String startStatus();

    VciLifeCycleTrans[] translations() default {};
}
