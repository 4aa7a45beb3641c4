/*
 * Describes one house-viewing appointment: data holds a BasicInfo summary and a list of Event
 * entries that record what happened to the order. The TIME_* constants decode the general_time
 * slot fields. The Event TYPE_* strings name known event_type values. Each Event may carry an Ext
 * payload whose fields mix data from different event kinds, such as meeting changes and feedback
 * scores.
 */
package com.torneza.bean;

import com.torneza.middlewarelibrary.net.bean.BaseResultInfo;

import java.util.List;

public class HouseShowingOrderDetailResult extends BaseResultInfo {

    public OrderDetail data;

    public static class OrderDetail {
        /**
         * Values 0 to 4 for general_time in both BasicInfo and Ext; for example, a stored 2
         * selects TIME_AFTERNOON.
         */
        public static final int TIME_ANYTIME = 0;
        public static final int TIME_MORNING = 1;
        public static final int TIME_AFTERNOON = 2;
        public static final int TIME_NIGHT = 3;
        public static final int TIME_ALLDAY = 4;

        public BasicInfo basic_info;//	基本信息
        public List<Event> events;//	事件列表

        /**
         * BasicInfo is not static, unlike Event, so every instance holds a reference to an
         * enclosing OrderDetail, and code that builds one by hand needs detail.new BasicInfo().
         */
        public class BasicInfo {
            public String record_id;//	预约单号
            public long general_date;//	看房时间：跟着预约上的走
            public int general_time;//	看房时间段，取值见TIME_*
            public long schedule_start_time;//	实际上门时间
            public long schedule_end_time;//	实际离开时间
            public int creater_is_agent;//	创建者是否经纪人：0：创建者是c,1：创建者是伙伴（相当于被推荐的C）
            public String[] community_info;//	标签提示数组
            public String status;//	状态
            public String ucid;//	下单人客户ucid
            public String customer_name;//	下单人摘要，在调c端的时候才有值
            public String customer_mobile;//	下单人摘要，在调c端的时候才有值
            public String user_note;//	用户备注
            public String detail_h5;//	看房详情对应h5链接
            /**
             * Held as a String rather than a number, so callers must parse it before doing
             * arithmetic.
             */
            public String house_count;//	所有房源数目
        }

        /**
         * event_type is a plain String, so comparing it with these constants needs equals rather
         * than ==.
         */
        public static class Event {
            public static final String TYPE_CREATED = "API_EVENT_SUCCESS";//	订单创建成功，订单中：排中
            public static final String TYPE_SHOWED = "HOME_LINK_END_DK";//	该订单已完成
            public static final String TYPE_SHOWING = "HOME_LINK_START_DK";//	该订单已上门，B端事件	√	订单已上门
            public static final String TYPE_ARRANGED = "HOME_LINK_BROKER_MODIFY_DK_1ST";//	经纪人开始安排行程	√	经纪人已安排
            public static final String TYPE_REARRANGED = "HOME_LINK_BROKER_MODIFY_DK";//	经纪人变更行程	√	经纪人已修改
            public static final String TYPE_COMPETING = "API_ASSIGN_AGENT";//	经纪人已抢，订单中：排中
            public static final String TYPE_ARRANGING = "API_HAS_AGENT";//	经纪人指定，订单中：已指定未安排
            public static final String TYPE_ARRANGINGSCHEDULE = "API_ARRANGING_SCHEDULE";//	经纪人未指定，订单中：待安排
            public static final String TYPE_FEEDBACKED = "API_HAD_COMMENT";//	用户已评价
            public static final String TYPE_CANCELBYUSER = "API_USER_CANCEL_RECORD";//	用户取消，订单完成：用户撤销
            public static final String TYPE_CANCELBYAGENT = "HOME_LINK_BROKER_CANCEL_DK";//	经纪人取消，订单完成：已撤回预约
            public static final String TYPE_CANCELBYNOAGENT = "API_NO_AGENT";//	无此户撤销,订单完成：无此户（C端直接沟通）
            public static final String TYPE_CANCELBYEXPIRED = "HOME_LINK_BROKER_NOT_ACCEPT_CANCEL";//	未确认，订单完成：未确认预约取消
            public static final String TYPE_CANCELBYNOGRAB = "HOME_LINK_NO_BROKER_GRAB_CANCEL";//	无人抢，订单完成：无人抢预约取消
            public static final String TYPE_HAS_FINISHED = "API_COMMENT_EXPIRED";//	用户评价过期	√	由于长时间未评价，该预约已被关闭

            public String event_type;//	事件类型
            public long ctime;//	事件创建时间
            public String event_name;//	事件前端名称
            public Ext ext;//	事件对应内容，可以为空
            /**
             * Every event kind shares this one shape, so a reader should use only the fields that
             * fit event_type. Any field left unset keeps the Java default: null for objects and 0
             * for numbers.
             */
            public static class Ext {
                public HouseAgentInfo agent_info;//	经纪人信息
                public String meet_addr_api_str;//	地址对应来源的meet_addr_api_str;
                public String meet_addr_str;//	会面地址前端显示文案
                public int meet_address_change;//	会面地址变更：0：未变更，1：变更
                public long general_date;//	看房时间,时间戳
                /**
                 * Uses the same TIME_* coding as BasicInfo.general_time; for example, 0 means any
                 * time.
                 */
                public int general_time;//	看房时间段，取值见TIME_*
                public String user_note;//	用户备注
                public int meet_time_change;//	会面时间变更：0：未变更，1：变更
                public String customer_name;//	成功创建订单后，订单创建者，非c端订单C端摘要
                public String desc;//	成功抢单失败后的提示
                /**
                 * This is an int while BasicInfo.schedule_start_time is a long, so copying that
                 * long into it needs a narrowing cast.
                 */
                public int schedule_start_time;//	用于验证分享点击排期
                public String customer_mobile;//	成功创建订单后，订单创建者，非c端订单C端摘要
                public int house_change;//	修改预约修改了房源
                public int see_count;//	看房数量
                public int feedback_skilled_score;//	专业能力
                public int feedback_service_score;//	服务态度
                public int feedback_total_score;//	总分
                public String feedback_content;//	用户点评内容
                public long showing_record_id;//	看房记录ID
                public FeedBackEvent feedback_event;//	反馈事件专属标签等
                /**
                 * Static, so it can be built without an enclosing Ext; both lists stay null until
                 * they are set.
                 */
                public static class FeedBackEvent {
                    public List<String> tag;//	差评标签数组
                    public List<String> reward;//	奖励
                }
            }
        }
    }
}
