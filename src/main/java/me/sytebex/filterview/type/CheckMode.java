/*
 * Int constants for single versus multiple selection. SOURCE retention means the annotation itself
 * is dropped at compile time.
 */
package me.sytebex.filterview.type;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface CheckMode {
    int SINGLE_CHECK = 0;
    int MULTI_CHECK = 1;
}
