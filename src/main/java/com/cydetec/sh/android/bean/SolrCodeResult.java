/*
 * Serializable result holding an errno code, a status string and one SolrCodeInfo.
 */
package com.cydetec.sh.android.bean;

import java.io.Serializable;

public class SolrCodeResult implements Serializable {
	public int errno;

	public SolrCodeInfo info;

	public String status;

}
