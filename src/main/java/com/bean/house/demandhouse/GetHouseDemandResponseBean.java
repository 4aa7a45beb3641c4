/*
 * Response bean that adds no fields beyond the base response.
 */
package com.bean.house.demandhouse;

import com.framework.net.bean.MyBaseResponseBean;

public class GetHouseDemandResponseBean extends MyBaseResponseBean {

}
