/*
 * Opens with an empty frame, asks the data channel API for the data of the deepest area given, and
 * fills the frame with AreaDealAvePriceFragment once the reply carries average deal prices.
 * initIntentData stores the bundle values in fields that onCreate reads, so they must be set
 * before onCreate builds the request. On a failed call, or a reply without trade_price_avg, the
 * progress bar hides and the frame stays empty.
 */
package com.torneza.android.datachannel;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.torneza.android.datachannel.fragment.AreaDealAvePriceFragment;
import com.torneza.bean.DataChannelDataInfo;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.net.Service.NetApiService;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

/**
 * The average deal prices of one area's sub-areas ("districtId", "bizcircleId", "communityId",
 * the region key and the "title_name" month): the market data of the deepest area given, shown
 * by the area price card.
 */
public class AreaDealAvePriceListActivity extends BaseActivity {
    private String districtId;
    private String bizcircleId;
    private String communityId;
    private String regionKey;
    private String titleName;
    /**
     * Read from the "type" key; it is false when the bundle lacks that key, and it is handed to
     * the fragment unchanged.
     */
    private boolean typeFlag;
    private FrameLayout container;

    @Override
    protected void initIntentData(Bundle bundle) {
        super.initIntentData(bundle);
        // A null bundle leaves every field null or false, so the request then carries only the
        // city id.
        if (bundle != null) {
            districtId = bundle.getString("districtId");
            bizcircleId = bundle.getString("bizcircleId");
            communityId = bundle.getString("communityId");
            regionKey = bundle.getString(AreaDealAvePriceFragment.REGION_KEY);
            titleName = bundle.getString("title_name");
            typeFlag = bundle.getBoolean("type");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        container = new FrameLayout(this);
        // The frame comes from no layout file, so it gets a generated id that replaceFragment can
        // target.
        container.setId(View.generateViewId());
        setContentView(container);

        Map<String, String> params = new HashMap<>();
        params.put("city_id", sharedPreferencesFactory.getCityInfo().cityId);
        // Only the deepest area is sent. With community, business circle and district all set,
        // only community_id goes out; with just bizcircleId and districtId set, only bizcircle_id
        // goes out.
        if (!TextUtils.isEmpty(communityId)) {
            params.put("community_id", communityId);
        } else if (!TextUtils.isEmpty(bizcircleId)) {
            params.put("bizcircle_id", bizcircleId);
        } else if (!TextUtils.isEmpty(districtId)) {
            params.put("district_id", districtId);
        }
        mProgressBar.show();
        APIService.createService(NetApiService.class).getDataChannelData(params)
                .enqueue(new LinkCallbackAdapter<BaseResultDataInfo<DataChannelDataInfo>>() {
                    @Override
                    public void onResponse(BaseResultDataInfo<DataChannelDataInfo> result, Response<?> response, Throwable throwable) {
                        mProgressBar.hide();
                        if (result != null && result.data != null && result.data.trade_price_avg != null) {
                            replaceFragment(container.getId(), AreaDealAvePriceFragment.newInstance(result.data.trade_price_avg, titleName,
                                    districtId, bizcircleId, communityId, regionKey, regionKey, typeFlag), false);
                        }
                    }
                });
    }
}
