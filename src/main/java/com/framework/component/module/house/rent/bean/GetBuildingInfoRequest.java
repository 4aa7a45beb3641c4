/*
 * Request body asking for one building's details by building id and client id.
 */
package com.framework.component.module.house.rent.bean;

//{"buildingId":""  "clientId"}
public class GetBuildingInfoRequest {
    public String buildingId;
    public String clientId;
}
