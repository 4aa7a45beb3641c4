/*
 * Ties one shared MapConfig to an exchangeable data contract and forwards load requests to it.
 * setDataContract hands the config to each new contract. loadData does nothing until a contract is
 * set, then requests the visible area and, when the request asks for tiles and the network type is
 * 1, the neighbouring tiles as well.
 */
package com.framework.component.map;

import android.content.Context;

import com.dev.framework.net.interfaces.IHttpResult;
import com.dev.framework.util.SystemUtil;
import com.framework.component.map.api.BaseMapRequest;
import com.framework.component.map.contract.BaseMapDataContract;
import com.cydetec.sh.android.application.AppApplication;

public class MapController {
    private MapConfig config = new MapConfig();
    private BaseMapDataContract dataContract;

    public MapController(Context context) {
    }

    public void setDataContract(BaseMapDataContract dataContract) {
        // A null contract is ignored, so the previous contract stays active.
        if (dataContract == null) return;
        this.dataContract = dataContract;
        // Every contract shares this one config, so changes made through getConfig are seen by the
        // current contract.
        this.dataContract.setMapConfig(config) ;
    }

    public BaseMapDataContract getDataContract() {
        return dataContract;
    }
    public MapConfig getConfig() {
        return config;
    }

    /*
    *加载数据契约视情况而定
    *
    * */

    public void loadData(BaseMapRequest req, IHttpResult result) {

        if (dataContract != null) {
            boolean neighbor = req.isNeedTile;
            // 请求当前显示区域的数据
            dataContract.loadData(req,result);
            // 网络类型为1时再请求邻居格子中的数据
            if (neighbor && SystemUtil.getNetworkType(AppApplication.getInstance()) == 1) {
                // Runs after the main load and receives only the request, not the result callback.
                dataContract.loadNeighborTiles(req);
            }

        }
    }
}
