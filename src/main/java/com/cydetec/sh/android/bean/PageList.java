package com.cydetec.sh.android.bean;

import java.io.Serializable;

public class PageList implements Serializable{

 /**
  * Boxed numbers here may be null, and unboxing a null into int or double throws
  * NullPointerException. showPrice is a primitive and defaults to 0.
  */
 public Double acreage;//建筑面积
 public String allowedPhoto;
 public String buildingYear;//建筑年份
 public String cityCode;//城市代码
 public String districtName;//小区所在城区
 public String districtSpelling;//小区所在城区拼音(已做品牌处理,如：01010000)
 public String face;//楼盘朝向
 public String fangBenRemark;//房本年限
 public Integer guard;//房屋构造
 public Integer room;//房屋成交室
 public String label;//房屋标签
 public String mainPhotoUrl;
 public String metroRemark;//地铁
 public String plateName;//所属板块名称(未做品牌处理,如：老北站,三桥,惠南)
 public String plateSpelling;//所属板块拼音(未做品牌处理,如：00100500)
 public String propertyName;//楼盘名
 public String propertyNo;//楼盘编号
 public Integer saleAvgPrice;//出售金额
 public Integer saleTotal;//出售次数
 public String schoolRemark;//学校
 public Integer soldPrice;//成交金额
 public Integer soldUnitPrice;//成交单价
 public Integer soldUserCode;//成交经纪人编号

 public String soldDate;//成交日期
 public String soldDateString;//用于显示的搜索结果Facet--房源成交时间
 public String soldDateString2;
 public Integer floorType;//楼层分类，1：低楼层，2：中楼层，3：高楼层
 public String floorTypeName;//楼层分类名称
 public Integer totalFloor;//总楼层
 public Integer hall;//房屋成交厅
 public String houseSellId;
 public int showPrice;
 public String title;
}
