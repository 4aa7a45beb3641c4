/*
 * Annotation that carries a string event id on a field; RUNTIME retention keeps it readable
 * through reflection, for example with Field.getAnnotation.
 */
package com.torneza.middlewarelibrary.statistics.DigStatistics.Model;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface EventConstant$EvtID {
    String id();
}
