/*
 * A serializable recommended-agent profile with contact numbers, ratings and a recommend_reason,
 * plus a helper that picks one phone number.
 */
package com.torneza.bean;

import com.torneza.middlewarelibrary.util.Tools;

import java.io.Serializable;

public class RecommendedAgentInfo implements Serializable {

    public String agent_code;
    public String name;
    public String mobile_phone;
    public String phone;
    public String photo_url;
    public String agent_level;
    public String agent_ucid;
    public String shop_name;
    public int review_count;
    public int feedback_count;
    public double good_rate;
    public String score_desc;
    public  RecommendReason recommend_reason;//推荐理由

	// phone 为空时改用 mobile_phone
	public String get400TeleNum() {
			// Whichever number is chosen passes through Tools.trim before it is returned.
			return Tools.isEmpty(phone) ? Tools
					.trim(mobile_phone) : Tools.trim(phone);
		}
}
