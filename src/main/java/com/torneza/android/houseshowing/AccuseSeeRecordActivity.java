/*
 * start copies the houses into the intent, and onCreate hands them to AccuseSeeRecordListAdapter.
 * The adapter reports the checked codes through onSelectedHouseCodesChanged, and that list both
 * gates the submit button and feeds submitAccuse. The request goes out through NetApiService as
 * one JSON string, and the screen closes only on errno 0.
 */
package com.torneza.android.houseshowing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.torneza.android.R;
import com.torneza.android.houseshowing.Bean.SeeHouseBean;
import com.torneza.android.houseshowing.adapter.AccuseSeeRecordListAdapter;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.bean.BaseResultInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.net.Service.NetApiService;
import com.torneza.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

/**
 * Reports a viewing: the houses of the record are listed with check boxes, and the codes of the
 * checked ones are sent as the complaint, as a map from the record id to the house codes.
 */
public class AccuseSeeRecordActivity extends BaseActivity implements AccuseSeeRecordListAdapter.OnItemCheckedChangeListener {

    private static final String KEY_HOUSES = "see_houses";

    private List<SeeHouseBean> houses;
    /**
     * Starts empty and is replaced by each adapter report; submitAccuse copies it before sending.
     */
    private List<String> selectedHouseCodes = new ArrayList<>();
    private TextView submitView;

    public static void start(Activity activity, List<SeeHouseBean> houses) {
        Intent intent = new Intent(activity, AccuseSeeRecordActivity.class);
        // Copied into an ArrayList because the extra must be Serializable and the List parameter
        // type is not.
        intent.putExtra(KEY_HOUSES, new ArrayList<>(houses));
        activity.startActivity(intent);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accuse_see_record);
        houses = (List<SeeHouseBean>) getIntent().getSerializableExtra(KEY_HOUSES);
        AccuseSeeRecordListAdapter adapter = new AccuseSeeRecordListAdapter(this, this);
        ((ListView) findViewById(R.id.lv_accuse_houses)).setAdapter(adapter);
        adapter.setItems(houses);
        submitView = (TextView) findViewById(R.id.tv_accuse_submit);
        // Disabled until the first house is checked.
        submitView.setEnabled(false);
        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitAccuse();
            }
        });
    }

    @Override
    public void onSelectedHouseCodesChanged(List<String> selectedHouseCodes) {
        this.selectedHouseCodes = selectedHouseCodes;
        // The button is enabled only while at least one code is selected, so a tap sends at least
        // one code.
        submitView.setEnabled(!selectedHouseCodes.isEmpty());
    }

    private void submitAccuse() {
        Map<String, List<String>> accuseMap = new HashMap<>();
        // Keyed by the record id of the first house, so all listed houses are taken as one record:
        // record "r1" with codes h1 and h3 sends {"r1":["h1","h3"]}.
        accuseMap.put(houses.get(0).getShowing_record_id(), new ArrayList<>(selectedHouseCodes));
        APIService.createService(NetApiService.class)
                .accuseSeeRecordList(((JSONObject) JSONObject.toJSON(accuseMap)).toString())
                .enqueue(new LinkCallbackAdapter<BaseResultInfo>() {
                    @Override
                    public void onResponse(BaseResultInfo result, Response<?> response, Throwable t) {
                        // A null result or any non-zero errno shows the retry toast and keeps the
                        // screen open for another try.
                        if (result != null && result.errno == 0) {
                            ToastUtil.showToast(R.string.accuse_house_report);
                            finish();
                        } else {
                            ToastUtil.showToast(R.string.toast_please_retry_later);
                        }
                    }
                });
    }
}
