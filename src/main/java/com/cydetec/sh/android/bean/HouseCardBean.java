package com.cydetec.sh.android.bean;

import java.io.Serializable;

public class HouseCardBean implements Serializable {
	private static final long serialVersionUID = 1L;
	
	/**
	 * id is a local row key, distinct from houseId and house_code.
	 */
	public long id;		//房源在数据库里的id
	public String houseId;	//房源id
	public String cover_pic;	//封面图片
	public String houseurl;	
	public int price;	//收藏时的价格
	public String title;	//房源的标题
	public String house_code;		//房源代码
	public String user_code;		
	public String city_code;		//城市代码
	
	public int room;//几室
	public int hall;//几厅
	public int balcony;//几阳台
	public int guard;//几卫
	public String orientation;//方向
	/**
	 * size is a whole int, so fractional areas cannot be held here.
	 */
	public int size;//大小
	public String decoration;//装修
}
