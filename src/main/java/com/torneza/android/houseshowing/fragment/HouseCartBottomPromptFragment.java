/*
 * Shows a bottom prompt bar whose title, text and link come from a server request made when the
 * view is created, keyed by the current city id. The network callback stores the response in
 * promptData and decides visibility. The click handler then reads promptData to open its url.
 * Until a successful response arrives, promptData is null and taps do nothing.
 */
package com.torneza.android.houseshowing.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torneza.android.R;
import com.torneza.bean.HouseCartPromptData;
import com.torneza.middlewarelibrary.base.BaseFragment;
import com.torneza.middlewarelibrary.config.CityConfigCacheHelper;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.net.Service.NetApiService;
import com.torneza.util.UrlSchemeUtils;

import retrofit2.Response;

public class HouseCartBottomPromptFragment extends BaseFragment {
    TextView titleView;
    TextView contentView;
    LinearLayout promptLayout;

    /**
     * Set only when a response has errno 0 and non-null data; read later by onClick.
     */
    HouseCartPromptData promptData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_housecart_bottom_prompt, container, false);
        titleView = (TextView) findView(rootView, R.id.tv_prompt_title);
        contentView = (TextView) findView(rootView, R.id.tv_prompt_content);
        promptLayout = (LinearLayout)findView(rootView, R.id.layout_housecart_prompt);
        // The fragment is its own click handler; only taps on the content text are acted on.
        contentView.setOnClickListener(this);
        loadPrompt();
        return rootView;
    }

    private void loadPrompt() {
        APIService.createService(NetApiService.class).getHouseCartBottomPromptUrl(CityConfigCacheHelper.getInstance().getCurrentCityId()).enqueue(new LinkCallbackAdapter() {
            @Override
            public void onResponse(Object response, Response rawResponse, Throwable error) {
                // The untyped response is cast to the result wrapper expected for this endpoint
                // before handling.
                handleResult((BaseResultDataInfo<HouseCartPromptData>) response, rawResponse, error);
            }

            public void handleResult(BaseResultDataInfo<HouseCartPromptData> result, Response<?> rawResponse, Throwable error) {

                // A null result leaves the layout at whatever visibility it was inflated with.
                if (null != result) {
                    if (result.errno == 0 && result.data != null) {
                        promptData = result.data;
                        // The bar is shown only when both content and title are non-empty; if
                        // either is empty it is hidden even though promptData is kept.
                        if (!TextUtils.isEmpty(promptData.content) && !TextUtils.isEmpty(promptData.title)) {
                            promptLayout.setVisibility(View.VISIBLE);
                            contentView.setText(promptData.content);
                            titleView.setText(promptData.title);
                        } else {
                            promptLayout.setVisibility(View.GONE);
                        }
                    } else {
                        promptLayout.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_prompt_content:
                // Opens nothing until data has loaded and carries a non-empty url.
                if (null != promptData && !TextUtils.isEmpty(promptData.url)) {
                    new UrlSchemeUtils();
                    UrlSchemeUtils.openUrl(promptData.url, mActivity);
                }
                break;
        }
    }
}
