/*
 * Shows a popup card for one map overlay. When the dialog is created it builds a request from the
 * overlay's id, sends it through the network service and shows a loading view until a result
 * arrives. The response is passed to onPostResult, which fills the name, district, area, price,
 * tags and cover image from the first item of the returned list, then hides the loading view. The
 * loaded item is kept so that a tap on the cover can open a detail screen in another module with
 * its project name and cover URL. The pending request is kept as well, so stopping the dialog can
 * cancel it.
 */
package com.torneza.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torneza.android.R;
import com.torneza.android.newhouse.NewHouseFrameTag;
import com.torneza.bean.MapOverlayInfo;
import com.torneza.bean.SimpleInfoBean;
import com.torneza.bean.SimpleInfoList;
import com.torneza.bean.SimpleInfoRequestInfo;
import com.torneza.itf.OnPostResultListener;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.middlewarelibrary.tools.imageloader.LJImageLoader;
import com.torneza.middlewarelibrary.util.DensityUtil;
import com.torneza.middlewarelibrary.util.RequestMapGenrateUtil;
import com.torneza.middlewarelibrary.util.Tools;
import com.torneza.net.Service.NetApiService;
import com.torneza.util.PluginHelper;
import com.torneza.util.TagUtil;
import com.torneza.view.MyTextView;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class PopupDialog extends Dialog implements View.OnClickListener, OnPostResultListener<BaseResultDataInfo<SimpleInfoList>> {
    private ImageView coverView;
    private MyTextView nameView;
    private MyTextView districtView;
    private MyTextView areaView;
    private MyTextView tagView;
    private MyTextView priceView;
    private LinearLayout tagLayout;
    /**
     * Null until a successful response has been handled; the cover click checks it, so a tap
     * before loading finishes opens nothing.
     */
    private SimpleInfoBean simpleInfoBean;
    private BaseActivity activity;
    private MapOverlayInfo overlayInfo;
    private View loadingView;
    /**
     * Kept so onStop can cancel the request if the dialog goes away before the response arrives.
     */
    private HttpCall<BaseResultDataInfo<SimpleInfoList>> call;

    public PopupDialog(BaseActivity activity, MapOverlayInfo info) {
        super(activity, R.style.lib_jump_dialog);
        this.activity = activity;
        overlayInfo = info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_popup);
        initViews();
        findViewById(R.id.btn_close).setOnClickListener(this);
        SimpleInfoRequestInfo simpleInfoRequest = new SimpleInfoRequestInfo();
        simpleInfoRequest.project_names = overlayInfo.id;
        // The loading view stays visible until onPostResult runs, which hides it whether or not
        // the response held usable data.
        loadingView.setVisibility(View.VISIBLE);
        Map<String, String> params = RequestMapGenrateUtil.toRequestMap(simpleInfoRequest);
        NetApiService netApiService = APIService.createService(NetApiService.class);
        call = netApiService.getUriSimpleInfo(params);
        // Whatever response the callback receives is forwarded to onPostResult, whose own checks
        // decide whether anything is shown.
        call.enqueue(new LinkCallbackAdapter<BaseResultDataInfo<SimpleInfoList>>() {
            @Override
            public void onResponse(BaseResultDataInfo<SimpleInfoList> response, Response<?> rawResponse, Throwable t) {
                super.onResponse(response, rawResponse, t);
                onPostResult(response);
            }
        });

    }

    @Override
    protected void onStop() {
        super.onStop();
        if (call != null) {
            call.cancel();
        }
    }

    private void initViews() {
        nameView = (MyTextView) findViewById(R.id.tv_name);
        districtView = (MyTextView) findViewById(R.id.tv_district);
        areaView = (MyTextView) findViewById(R.id.tv_area);
        tagView = (MyTextView) findViewById(R.id.tv_tag);
        tagLayout = (LinearLayout) findViewById(R.id.ll_tag_layout);
        loadingView = findViewById(R.id.rl_loading_view);
        coverView = (ImageView) findViewById(R.id.iv_cover);
        // The cover and the close button, wired in onCreate, both use this class's onClick.
        coverView.setOnClickListener(this);
        priceView = (MyTextView) findViewById(R.id.tv_price);
    }


    @Override
    public void onClick(View v) {
        // Every click dismisses first, so the close button needs no case of its own, and a cover
        // tap closes the popup before the detail screen opens.
        dismiss();
        switch (v.getId()) {
            case R.id.iv_cover:
                if (simpleInfoBean != null) {
                    Bundle b = new Bundle();
                    b.putString("id", simpleInfoBean.project_name);
                    b.putString("url", simpleInfoBean.cover_pic);
                    PluginHelper.launchModuleActivity(activity, "newhouse", "com.torneza.android.newhouse.NewHouseDetailActivity", b);
                }
                break;
        }
    }

    @Override
    public void onPostResult(BaseResultDataInfo<SimpleInfoList> resultDataInfo) {
        // Fields are filled only when the response and its data are present, the list is non-empty
        // and errno is 0; otherwise the card keeps its layout defaults.
        if (null != resultDataInfo &&
                null != resultDataInfo.data &&
                resultDataInfo.data.list.size() > 0 && resultDataInfo.errno == 0) {
            // Only the first list entry is shown, even if the request returned more.
            simpleInfoBean = resultDataInfo.data.list.get(0);
            nameView.setText(simpleInfoBean.resblock_name);
            districtView.setText(simpleInfoBean.district_name);
            areaView.setText(simpleInfoBean.resblock_frame_area);
            SpannableString displayPrice = Tools.formatPrice(simpleInfoBean.show_price, simpleInfoBean.show_price_unit, 23);
            priceView.setText(displayPrice);
            showTags(simpleInfoBean);
            // The special-tag view is made visible only when at least one special tag exists, and
            // it shows only the first one.
            if (null != simpleInfoBean.special_tags && simpleInfoBean.special_tags.size() > 0) {
                tagView.setVisibility(View.VISIBLE);
                tagView.setText(simpleInfoBean.special_tags.get(0));
            }
            // A fixed size suffix is appended to the cover URL before it is loaded into the image
            // view.
            LJImageLoader.getInstance().loadUrl(simpleInfoBean.cover_pic + ".540x448.jpg", coverView);
        }
        loadingView.setVisibility(View.GONE);
    }

    private void showTags(SimpleInfoBean simpleInfoBean) {
        if (null != simpleInfoBean && null != simpleInfoBean.tags && !simpleInfoBean.tags.isEmpty()) {
            // At most four tags are shown: with six tags maxNum is 4, and with three it is 3.
            int maxNum = simpleInfoBean.tags.size() <= 4 ? simpleInfoBean.tags.size() : 4;
            List<TextView> viewList = new ArrayList<>();
            for (int i = 0; i < maxNum; i++) {
                NewHouseFrameTag tag = new NewHouseFrameTag(activity);
                tag.setText(simpleInfoBean.tags.get(i));
                viewList.add(tag);
            }
            // Tags are laid out within the screen width minus 17dp converted to pixels.
            int maxWidth = Tools.getDisplay(activity).getWidth() - DensityUtil.dpToPx(activity, 17f);
            TagUtil.layoutTagsWithinWidth(activity, tagLayout, viewList, maxWidth, false, false);
        }
    }
}
