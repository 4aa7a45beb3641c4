package com.framework.component.map.api.secondhand;

import com.framework.component.map.api.BaseMapRequest;

/**
 * Map request of houses for sale.
 */
public class SecondHandRequest extends BaseMapRequest {
}
