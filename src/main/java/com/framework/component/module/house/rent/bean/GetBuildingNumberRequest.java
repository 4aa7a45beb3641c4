/*
 * Request body carrying one resblock id for the building-number lookup.
 */
package com.framework.component.module.house.rent.bean;

//        请求参数
//{"resblockId":""}
public class GetBuildingNumberRequest {
    public String resblockId;
}
