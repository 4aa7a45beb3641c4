/*
 * Named target middle school. toString returns the name, and the transient type field is skipped
 * by Java serialization.
 */
package com.framework.component.module.house.school.bean;

import java.io.Serializable;

public class TargetMiddleSchool implements Serializable{
    public String name;
    public transient String type;

    @Override
    public String toString() {
        return name;
    }
}
