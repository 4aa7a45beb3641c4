/*
 * Adds nothing to BaseListResult except Serializable and a fixed serialVersionUID.
 */
package com.cydetec.sh.android.bean;

import java.io.Serializable;

public class Lists<T> extends BaseListResult<T> implements Serializable {

	private static final long serialVersionUID = 1L;
}
