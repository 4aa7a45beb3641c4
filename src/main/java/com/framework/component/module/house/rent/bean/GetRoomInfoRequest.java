/*
 * Request body carrying one floor id for the room-info lookup.
 */
package com.framework.component.module.house.rent.bean;

//        请求参数
//{"floorId":""}
public class GetRoomInfoRequest {
    public String floorId;
}
