/*
 * Requests dict/solrCode/info from APICommon.BASE_URL and parses the JSON reply into
 * SolrCodeResultData with Gson. It adds no parameters of its own.
 */
package com.cydetec.sh.android.protocol;

import com.google.gson.Gson;
import com.cydetec.sh.android.bean.SolrCodeResultData;
import com.cydetec.sh.android.map.common.APICommon;

public class SolrCodeProtocol extends MyBaseProtocol<SolrCodeResultData> {
    @Override
    protected String getKey() {
        return "dict/solrCode/info";
    }

    @Override
    protected SolrCodeResultData parseFromJson(String json) {
        return new Gson().fromJson(json, SolrCodeResultData.class);
    }

    @Override
    protected String getHost() {
        return APICommon.BASE_URL;
    }
}
