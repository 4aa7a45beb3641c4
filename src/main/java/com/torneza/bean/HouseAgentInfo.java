package com.torneza.bean;

import android.text.TextUtils;

import com.torneza.middlewarelibrary.util.Tools;

import java.io.Serializable;
import java.util.List;

/**
 * 房源详情经纪人信息
 */
public class HouseAgentInfo implements Serializable {
    /**
     * With a fixed serialVersionUID, previously serialized instances still load as long as
     * compatible fields are kept.
     */
    private static final long serialVersionUID = 8756817499759507506L;

    public String phone; // 400电话 可能拿不到
    public String mobile_phone; // 手机号码 只用做备用做拨打电话
    public String name; // 姓名
    public String photo_url; // 经纪人头像
    public double good_rate; // 好评度
    public String job_year; // 经纪人从业年份
    public int review_count; // 经纪人评论数量
    public double review_good_rate; // 好评度
    public double review_common_rate; // 中评度
    public double review_bad_rate; // 差评度
    public double soso_rate; // 普通度
    public String bit_status; // 营业状态
    public int agent_choice; // 精选经纪人标识
    public String shop_name; // 门店
    public String agent_ucid; // 经纪人ucid
    public String agent_code; // 经纪人code
    public String agent_level; // 经纪人等级
    public int feedback_count; // 客户反馈数
    public String city_id; // 经纪人城市id
    public String district_name; // 经纪人所属区域
    public int se_status; // 看房状态
    public String app_id;
    public String m_url; // 经纪人主页
    public double bad_rate; // 差评度
    /**
     * ColorTag is Serializable, so this list can be serialized with the agent.
     */
    public List<ColorTag> color_tags; // 经纪人标签
    public String home_page; // 经纪人微官网
    public String title; // 主页头标题
    public String desc; // 推荐语
    public int see_record_count; // 经纪人带看数量
    public int house_see_count; // 带看该指定房源个数
    public int online_status; // 是否在线
    public String score_desc; // 好评率

    /**
     * 获取经纪人的能拨打的电话
     */
    public String get400TeleNum() {
        // The order is phone, then mobile_phone, then a fixed fallback number when both are empty.
        if (!TextUtils.isEmpty(phone)) {
            return Tools.trim(phone);
        } else if (!TextUtils.isEmpty(mobile_phone)) {
            return Tools.trim(mobile_phone);
        } else {
            return Tools.trim("10100000");
        }
    }

}
