/*
 * Request body for a house appraisal, holding one resblock id and three counts, all sent as
 * strings.
 */
package com.framework.component.module.house.rent.bean;

//        请求参数
//{"resblockId":"","countF":"","countT":"","countW":""}

public class GetHouseAppraisalRequest {
    public String resblockId;
    public String countF;
    public String countT;
    public String countW;
}
