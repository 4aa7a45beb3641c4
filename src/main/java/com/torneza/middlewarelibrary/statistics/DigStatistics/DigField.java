/*
 * Marks a field for DigAnotionHelper: the name its value is uploaded under, and DigType bits
 * choosing upload, stat or both.
 */
package com.torneza.middlewarelibrary.statistics.DigStatistics;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface DigField {

    String fieldName() default "";

    int type() default DigType.FLAG_FIRST;
}
