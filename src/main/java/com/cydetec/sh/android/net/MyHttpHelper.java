/*
 * Holds an empty url constant and two request methods with empty bodies.
 */
package com.cydetec.sh.android.net;

public class MyHttpHelper {

	public static final String url = "";
	
	//Get方式请求
	public void loadFromGet(){
		
	}
	
	public void loadFromPost(){
		
	}
}
