/*
 * Holds a list of SolrCodeInfo objects in its public solrCode field.
 */
package com.cydetec.sh.android.bean;

import java.util.List;

public class SolrCodeInfo2 {
	
	public List<SolrCodeInfo> solrCode;
	
}
