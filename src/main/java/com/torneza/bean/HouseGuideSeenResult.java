/*
 * BaseResultDataInfo response type whose data is a HouseGuideSeenList, with an empty public
 * constructor.
 */
package com.torneza.bean;

import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;

// 房屋指南看房基础信息接口bean
public class HouseGuideSeenResult extends BaseResultDataInfo<HouseGuideSeenList>{
	public HouseGuideSeenResult(){
		
	}
}
