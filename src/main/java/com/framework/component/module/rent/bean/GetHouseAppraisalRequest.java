/*
 * Carries a resblockId plus the countF, countT and countW strings for a house appraisal request.
 */
package com.framework.component.module.rent.bean;

public class GetHouseAppraisalRequest {

    public String resblockId;
    public String countF;
    public String countT;
    public String countW;
}
