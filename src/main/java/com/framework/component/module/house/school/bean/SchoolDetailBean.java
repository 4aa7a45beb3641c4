/*
 * Serializable full profile of one school as read by the detail screen. It holds identity and
 * naming, location, classification tags, admission rules, descriptive text, sale statistics for
 * nearby homes and a list of target middle schools. The fields are public and set directly, with
 * no logic. Numeric fields stay zero when absent, and SchoolDetailFragment treats a zero
 * lowestSalePrice as no data.
 */
package com.framework.component.module.house.school.bean;

import java.io.Serializable;
import java.util.List;

public class SchoolDetailBean implements Serializable {
    //学校的Id，例如：2287
    public String id;
    //学校的全名，例如：上海包兰小学
    public String name;
    //学校的简称，例如：包兰
    public String shortName;
    //学校的合成名称，例如：上海包兰小
    public String simpleName;
    //学校的别名，例如：零陵西路小学
    public String alias;
    //学校所属区域编号，例如：徐汇
    public String districtId;
    //学校所属区域名称，例如：徐汇
    public String districtName;
    //学校所属城市编号，例如：shf
    public String cityCode;
    //学校的状态，例如：0
    public int status;
    //学校的性质，例如：民办
    public String nature;
    //学校的小学／初级／高中，例如：小学
    public String level;
    //学校的经度，例如：121.369
    public double longitude;
    //学校的纬度，例如：31.1058
    public double latitude;
    //学校的地址
    public String address;
    //学校的招生区域规则，例如：2016年户籍所在学校就近糯取。2015年居住证积分550或以上,预设20指标
    public String quotaRule;
    //学校的择校标签
    public String entranceTag;
    //主图
    public String mainPic;
    //该学校拥有的小区数量，例如：19
    public int propertyNum;
    //该学校拥有的在售房源的最低总价，例如：456（万）
    public int lowestSalePrice;
    //在售房源数量，例如：2
    public int saleHouseNum;
    //第三方链接
    public String webUrl;
    //学校描述
    public String description;
    //学校二手房均价，例如：33515㎡
    public int lowestUnitPrice;
    //目标中学
    public List<TargetMiddleSchool> goalSchoolList;
    //学校显示名称
    public String displayName;
}
