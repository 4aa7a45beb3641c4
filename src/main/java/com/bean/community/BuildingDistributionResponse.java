/*
 * Response envelope whose data field holds the building distribution payload.
 */
package com.bean.community;

import com.framework.net.bean.MyBaseResponseBean;

public class BuildingDistributionResponse extends MyBaseResponseBean {

    public BuildingDistributionData data;

}
