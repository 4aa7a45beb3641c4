/*
 * Carries a client id and a building id for a building info request.
 */
package com.framework.component.module.rent.bean;

public class GetBuildingInfoRequest {

    public String clientId;
    public String buildingId;
}
