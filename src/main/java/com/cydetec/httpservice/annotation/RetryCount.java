/*
 * Method annotation giving how many times an Rx request is retried after an error; count defaults
 * to 0. Runtime retention keeps it readable among the method annotations that Retrofit passes to
 * call adapter factories.
 */
package com.cydetec.httpservice.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Description:Rx请求出错后的重试次数
 */
@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface RetryCount {
    int count() default 0;
}
