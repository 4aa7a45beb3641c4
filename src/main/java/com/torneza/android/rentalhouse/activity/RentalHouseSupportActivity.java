/*
 * Loads one rental listing's support data by house code and shows it. The code shows a progress
 * bar, sends one asynchronous request, and on a result with data and errno 0 sets the title from
 * the data's name and fills a vertical RecyclerView. When a decoration description is present, the
 * adapter is wrapped so that an inflated text view sits above the list as a header. onDestroy
 * clears mProgressBar, which the callback checks so that it skips all work after the page is gone.
 */
package com.torneza.android.rentalhouse.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torneza.android.R;
import com.torneza.android.rentalhouse.adapter.RentalHouseSupportAdapter;
import com.torneza.android.rentalhouse.bean.RentalHouseSupportBean;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.middlewarelibrary.util.CollectionUtils;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.middlewarelibrary.view.MyTitleBar;
import com.torneza.net.Service.NetApiService;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import retrofit2.Response;

/**
 * 租房详情配套页面
 */

public class RentalHouseSupportActivity extends BaseActivity {

    @Bind(R.id.title_bar)
    MyTitleBar mTbTitleBar;
    @Bind(R.id.rv_recyclerView)
    RecyclerView mRvRecyclerView;

    /**
     * Read from the "house_code" extra; it is the only argument of the request.
     */
    private String houseCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rental_house_support);
        ButterKnife.bind(this);

        initViews();

    }

    @Override
    protected void initIntentData(Bundle bundle) {
        // Calls the base version first, then reads the house code.
        super.initIntentData(bundle);
        houseCode = bundle.getString("house_code");
    }

    private void initViews() {
        loadSupportData();
    }

    private void setTitle(String title) {
        mTbTitleBar.setBackgroundColor(UIUtils.getColor(R.color.bg_5));
        mTbTitleBar.setTitle(title);
    }

    private void loadSupportData() {
        // Dismissed in handleResponse, unless the page has been destroyed by then.
        mProgressBar.show();

        APIService.createService(NetApiService.class).getRentalHouseSupport(houseCode).enqueue(new LinkCallbackAdapter() {
            @Override
            public void onResponse(Object o, Response response, Throwable e) {
                handleResponse((BaseResultDataInfo) o, response, e);
            }

            // One callback receives the body, the raw response and any error. A missing result,
            // missing data or a non-zero errno only dismisses the progress bar and leaves the page
            // empty, with no retry.
            public void handleResponse(BaseResultDataInfo<RentalHouseSupportBean> resultDataInfo, Response<?> response, Throwable throwable) {
                // The page was destroyed before the response arrived.
                if (mProgressBar == null) return;
                mProgressBar.dismiss();

                if (resultDataInfo == null || resultDataInfo.getData() == null || resultDataInfo.getErrno() != 0)
                    return;

                showData(resultDataInfo.getData());
            }
        });
    }

    private void showData(RentalHouseSupportBean data) {
        setTitle(data.name);
        setupRecyclerView(data);
    }

    /**
     * Inflating with the RecyclerView as parent but without attaching keeps the item layout's
     * params; the wrapper adds the view as a header.
     */
    private TextView createDecorationHeader(String s) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        TextView textView = (TextView) inflater.inflate(R.layout.item_rental_house_support_decoration, mRvRecyclerView, false);
        textView.setText(s);
        return textView;
    }

    private void setupRecyclerView(RentalHouseSupportBean data) {
        // A null or empty list shows nothing, not even the decoration header, but the title set
        // before this call stays.
        if (CollectionUtils.isEmpty(data.list)) return;

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvRecyclerView.setLayoutManager(layoutManager);

        RentalHouseSupportAdapter adapter = new RentalHouseSupportAdapter(data.list);

        if (data.decoration_desc != null) {
            // The wrapper is used only when a description exists; otherwise the plain adapter is
            // set directly.
            HeaderAndFooterWrapper headerWrapper = new HeaderAndFooterWrapper<>(adapter);
            headerWrapper.b(createDecorationHeader(data.decoration_desc));
            mRvRecyclerView.setAdapter(headerWrapper);
        } else {
            mRvRecyclerView.setAdapter(adapter);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy so a response that arrives later hits the null check in
        // handleResponse and returns.
        mProgressBar = null;
    }
}
