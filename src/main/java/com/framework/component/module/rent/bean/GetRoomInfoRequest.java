/*
 * Carries a client id and a floor id for a room info request.
 */
package com.framework.component.module.rent.bean;

public class GetRoomInfoRequest {

    public String clientId;
    public String floorId;
}
