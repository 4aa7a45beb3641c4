/*
 * Holds one house card's display and detail data as public fields, with one shape for rental,
 * resale, new-home, community and topic cards. Through ReadRecodable it uses house_code as its id
 * and keeps a read mark in readFlag. It also nests a MySeeReCordNoteBean note for viewing records.
 */
package com.torneza.bean;

import com.cydetec.sh.android.bean.HouseSubwayInfo;
import com.torneza.android.common.detail.model.BasicListBean;
import com.torneza.android.secondhouse.bean.newbean.InfoListBean;
import com.torneza.common.db.bean.ReadRecodable;

import java.io.Serializable;
import java.util.List;

public class HouseListBean implements ReadRecodable, Serializable {

	/**
	 * Kept fixed so that instances serialized earlier still deserialize; changing it makes those
	 * stored objects fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 4216246066575947220L;
	public String house_code;// *HC000001",//H 出租 S二手房 ,SP新房,U 小区卡片,TOPIC表示专题卡片,APARTMENT 主子母公寓,SCHOOL 学校周边房源
	public String house_type;// *SALE",//{@see 房源类型}
	public String card_type;//APARTMENT,PERSONAL,SCHOOL,TOPIC
	public String topic_name;//专题卡片名
	public int is_new;//是否是新盘
	public String community_id;//*COM0000001",
	public String community_name;//*小区名称
	public String bizcircle_name;// 商圈名称
	public String kv_house_type;// 小区卡片用的
	public double unit_price;//*单价",
	public String price_str;
	public String unit_price_str;
	public String price_unit;// *元",
	public double comm_avg_price;// 均价
	public String city_id;// *110000",
	public String desc;//*描述",
	public String feature_word;
	public String note;// 房源编辑的note情况

	/**
	 * 客户来源
	 */
	public String houseSaleType;
	public List<InfoListBean> info_list;
	public List<HouseSubwayInfo> subway_info;
	public List<HouseSchoolInfo> school_info;
	public String m_url;
	public List<BasicListBean> basic_list;

	// *新接口合并参数
	public String cover_pic;// 图片链接
	public String title;// 标题
	public String sub_title;// 副标题
	public String tags_desc;// 地址标签
	public List<ColorTag> color_tags;
	public String[] tags; //房源标签
	public double price_change; // 价格变动
	public int is_ziroom; // 1: 自营公寓房源
	public String deepLinkUri;// 推荐卡片点击打开的链接
	public String filterUrl;// 链接打不开时的网页
	public boolean isNeedLogin;

	/**
	 * Plain accessors over public fields, so a getter and direct field access always see the same
	 * value.
	 */
	public String getDeepLinkUri() {
		return deepLinkUri;
	}

	public String getFilterUrl() {
		return filterUrl;
	}
	
	public double price;//单套二手房用的字段
	public int blueprint_hall_num;//四个用于页面要求的数字段
	public int blueprint_bedroom_num;
	public double area;
	public String orientation;
	
	public String showing_house_id;
	
	public String house_state;//房源状态
	public String deal_date;//成交时间
	
	//用户被推荐的推荐理由
	public String recommend_reason;
	
	public boolean is_focus;
	
	public long se_ctime;
	
	//策略ID
	public String strategy_id;
	
	//采暖方式
	public String heating_type;
	//装修情况
	public String decoration;

	// 地图坐标
	public double baidu_la;
	public double baidu_lo;
	
	/**
	 * Stores the flag in the public readFlag field and changes nothing else.
	 */
	@Override
	public void setReadBool(boolean isRead) {
		readFlag = isRead;
	}

	/**
	 * Uses house_code as the read-record id, so this returns null while house_code is unset.
	 */
	@Override
	public String getId() {
		return house_code;
	}

	public boolean readFlag;
	
	/**
	 * Its type is also Serializable, which Java serialization of this bean needs whenever the note
	 * is non-null.
	 */
	public MySeeReCordNoteBean house_note;
	
}
