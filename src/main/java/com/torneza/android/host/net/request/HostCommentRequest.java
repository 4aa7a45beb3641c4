/*
 * Plain holder of four string fields for a comment request; it does not implement Serializable.
 */
package com.torneza.android.host.net.request;

public class HostCommentRequest {
	
	public String communityContent;
	public String pictures;
	public String houseCode;
	public String content;

}
