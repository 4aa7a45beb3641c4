/*
 * Marks a class at run time with a ui code, empty by default, and a new-house flag, false by
 * default.
 */
package com.torneza.middlewarelibrary.statistics.DigStatistics;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface DigAnnotation {

    String uiCode() default "";

    boolean digNewhouse() default false;
}
