/*
 * Holds login fields twice: flat public fields and a nested DataBean. init copies the nested
 * values up into the flat fields, so it must run after data is set and before those fields are
 * read.
 */
package com.cydetec.sh.android.bean;

public class LoginResultInfo{

 public String access_token;

   public String client_id;
   public String mobile;
   public String nick_name;
	public String photo_url;

	private LoginResultInfo.DataBean data;

	/**
	 * Does nothing when data is null. photo_url is never copied, so it keeps whatever value it
	 * had.
	 */
	public void init(){
		if(data!=null){
			access_token = data.getAccess_token();
			// client_id is a long in DataBean and a string here, so it is turned into text: 123
			// becomes "123", and an unset id gives "0".
			client_id = data.getClient_id()+"";
			nick_name = data.getNick_name();
			mobile = data.getMobile();

		}

	}

	public LoginResultInfo.DataBean getData() {
		return data;
	}

	public void setData(LoginResultInfo.DataBean data) {
		this.data = data;
	}

	public static class DataBean {

		private String access_token;
		private String nick_name;
		private long client_id;
		private String mobile;

		public String getAccess_token() {
			return access_token;
		}

		public void setAccess_token(String access_token) {
			this.access_token = access_token;
		}

		public String getNick_name() {
			return nick_name;
		}

		public void setNick_name(String nick_name) {
			this.nick_name = nick_name;
		}

		public long getClient_id() {
			return client_id;
		}

		public void setClient_id(long client_id) {
			this.client_id = client_id;
		}

		public String getMobile() {
			return mobile;
		}

		public void setMobile(String mobile) {
			this.mobile = mobile;
		}
	}
}
