/*
 * Declares the single operation for requesting map data, with the result delivered through a
 * callback.
 */
package com.framework.component.map.interfaces;

import com.framework.component.map.api.BaseMapRequest;
import com.cydetec.sh.android.map.common.APICallback;

public interface IGetMapData {
    void requestMapData(BaseMapRequest request, APICallback callback);
}
