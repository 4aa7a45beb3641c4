/*
 * Declares one map call that checks the property given by defineId and answers through a
 * MapIsMyFavorPropertyResult listener.
 */
package com.framework.net.api.interfaces;

import com.dev.framework.net.interfaces.IHttpResult;
import com.cydetec.sh.android.bean.MapIsMyFavorPropertyResult;

public interface IMapDataApi {
    void isFavoriteProperty(String defineId, IHttpResult<MapIsMyFavorPropertyResult> resultListener);
}
