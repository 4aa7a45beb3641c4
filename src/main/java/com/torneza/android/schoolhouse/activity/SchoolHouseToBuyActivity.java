/*
 * A submit tap checks the trimmed region first. It then sends the region, the trimmed description
 * and the saved city's id on an io thread, and handles the answer on the main thread. An answer
 * with errno 0 shows a toast and closes the screen; any other answer shows its error; a failed
 * call shows load_failed. The subscription is kept so onDestroy can stop a request still pending.
 */
package com.torneza.android.schoolhouse.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.torneza.android.MyApplication;
import com.torneza.android.R;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.net.Service.CommonSubcriber;
import com.torneza.net.Service.NetApiService$Xuequfang;
import com.torneza.util.ToastUtil;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 学区房求购 (cydetec://schoolhouse/buy): the school district wanted and a description, submitted
 * for the current city.
 */
public class SchoolHouseToBuyActivity extends BaseActivity implements View.OnClickListener {

    private EditText regionView;
    private EditText descriptionView;
    private Subscription subscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_house_to_buy);
        regionView = (EditText) findViewById(R.id.et_target_region);
        descriptionView = (EditText) findViewById(R.id.et_description);
        findViewById(R.id.btn_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String region = regionView.getText().toString().trim();
        // An empty or all-blank region stops here with a toast. The description may be empty.
        if (TextUtils.isEmpty(region)) {
            ToastUtil.showToast(R.string.school_to_buy_region_empty);
            return;
        }
        // Each tap starts its own request and replaces the held subscription, so onDestroy stops
        // only the one started last.
        subscription = APIService.createService(NetApiService$Xuequfang.class)
                .qiugouSubmit(region, descriptionView.getText().toString().trim(),
                        MyApplication.getInstance().sharedPreferencesFactory.getCityInfo().cityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonSubcriber<BaseResultDataInfo>(new CommonSubcriber.ErrorHandler() {
                    @Override
                    public void onError() {
                        ToastUtil.showToast(R.string.load_failed);
                    }
                }) {
                    @Override
                    public void onNext(BaseResultDataInfo result) {
                        // errno 0 is the only success. Closing the screen on it leaves no form for
                        // a second submit.
                        if (result != null && result.errno == 0) {
                            ToastUtil.showToast(R.string.school_to_buy_submitted);
                            finish();
                        } else {
                            ToastUtil.showErrorInfo(result);
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing before super.onDestroy keeps onNext from showing a toast or calling finish
        // for a screen already gone.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }
}
