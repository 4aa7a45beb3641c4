/*
 * Adds no fields or methods; callers use only what MyBaseResponseBean provides.
 */
package com.bean.chat;

import com.framework.net.bean.MyBaseResponseBean;

public class UpdateCallCardResponseBean extends MyBaseResponseBean {
}
