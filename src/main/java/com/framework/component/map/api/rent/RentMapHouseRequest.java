package com.framework.component.map.api.rent;

import com.framework.component.map.api.BaseMapRequest;

/**
 * Map request of houses for rent.
 */
public class RentMapHouseRequest extends BaseMapRequest {
}
