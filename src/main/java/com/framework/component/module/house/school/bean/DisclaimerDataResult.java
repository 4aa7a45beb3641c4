/*
 * Serializable holder for disclaimer text, which stays null until it is set.
 */
package com.framework.component.module.house.school.bean;

import java.io.Serializable;

public class DisclaimerDataResult implements Serializable{
    public String disclaimer = null;
}
