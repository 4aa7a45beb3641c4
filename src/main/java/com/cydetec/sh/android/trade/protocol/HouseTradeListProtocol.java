/*
 * Requests the traded-house search endpoint with paging parameters and parses the JSON reply into
 * a HouseTradeListResult with Gson. setKey can point later requests at another endpoint.
 */
package com.cydetec.sh.android.trade.protocol;

import com.google.gson.Gson;
import com.cydetec.sh.android.protocol.MyBaseProtocol;
import com.cydetec.sh.android.trade.bean.HouseTradeListResult;

import java.util.Map;
import java.util.TreeMap;

public class HouseTradeListProtocol extends MyBaseProtocol<HouseTradeListResult> {
	/**
	 * TreeMap keeps the parameter keys in sorted order.
	 */
	public Map<String,Object> map=new TreeMap<String, Object>();
	private String key="house/chengjiao/search";

	public HouseTradeListProtocol() {
		super();
		map.put("limit_offset", 0);
		map.put("limit_count","20");
		setGetmap(map);
	}


	@Override
	protected String getKey() {
		return key;
	}

	@Override
	protected HouseTradeListResult parseFromJson(String json) {
		Gson gson = new Gson();
		return gson.fromJson(json, HouseTradeListResult.class);
	}

	/**
	 * Writes into the caller's map before passing it on, so any limit_offset or limit_count in it
	 * is replaced. For example, a map holding limit_offset 40 reaches the base with limit_offset 0
	 * and limit_count "20".
	 */
	@Override
	public void setGetmap(Map<String, Object> getmap) {
		getmap.put("limit_count","20");
		getmap.put("limit_offset", 0);
		super.setGetmap(getmap);
	}

	public void setKey(String key) {
		this.key = key;
	}
}
