/*
 * Seven string fields for one received message: title, action, alert, id, time, type and action
 * url.
 */
package com.cydetec.sh.android.bean;

public class ReceiveBean {
	public String title;
	public String action;
	public String alert;
	public String id;
	public String time;
	public String type;
	public String actionUrl;
}
