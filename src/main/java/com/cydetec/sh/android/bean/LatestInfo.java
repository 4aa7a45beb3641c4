/*
 * Three public strings: a version, a remark and a url.
 */
package com.cydetec.sh.android.bean;

import java.io.Serializable;

public class LatestInfo implements Serializable {
	public String version;
	public String remark;
	public String url;
}
