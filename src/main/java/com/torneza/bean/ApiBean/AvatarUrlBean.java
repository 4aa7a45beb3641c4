/*
 * Holds one photo URL string as a plain public field, with no behavior.
 */
package com.torneza.bean.ApiBean;

public class AvatarUrlBean {

	public String photo_url;
}
