package newhouse.net.service;

import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;

import java.util.Map;

import newhouse.model.bean.MapCenterRequestResult;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/** Requests of the new-house API (base URL NewHouseUriUtils.getBaseUrl()). */
public interface NewHouseApiService {

    /** The map centre (latitude/longitude) of a district or a project named by the params. */
    @GET("newhouse/mapsearch/center")
    HttpCall<BaseResultDataInfo<MapCenterRequestResult>> getMapSearchCenter(@QueryMap Map<String, String> params);
}
