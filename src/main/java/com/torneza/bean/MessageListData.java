package com.torneza.bean;

import java.io.Serializable;
import java.util.List;

public class MessageListData implements Serializable {
    public static final long serialVersionUID = 1L;
	public String title;//标题
	public String desc;//描述
	public String cover_pic;//图片链接
	/**
	 * For a delisted house every other field is null or zero. Read house_code first.
	 */
	public String house_code;//unique key，如果是已下架只有这个为不为空，其他字段都为空
	public  List<ColorTag> color_tags;//标签数组
	public double area;//面积
	public int blueprint_hall_num;
	public int blueprint_bedroom_num;
	public String community_name;//小区名称
	public String orientation;//朝向
	public String house_state;//房源状态，历史：价格变动时候展示
	public double old_price;//价格变动，历史，原价格
	/**
	 * price is text while old_price is a double. Comparing the two requires parsing price.
	 */
	public String price;//价格
	public String price_desc;//报价涨幅描述
	public String sign_date;//签约时间
    public boolean is_focus;
}
