/*
 * Shows a dismissible top prompt whose text and link come from a request keyed by the cached city
 * id. The request's callback passes the parsed result to resultListener, which stores promptData
 * and sets the bar's visibility. The cancel icon hides the bar. A tap on the text opens
 * promptData's url once loaded.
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
import com.torneza.bean.HouseCartPromptResult;
import com.torneza.itf.OnPostResultListener;
import com.torneza.middlewarelibrary.base.BaseFragment;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.net.Service.NetApiService;
import com.torneza.net.Service.NetApiService$HouseShow;
import com.torneza.util.UrlSchemeUtils;

import retrofit2.Response;

public class HouseCartTopPromptFragment extends BaseFragment {
    TextView titleView;
    LinearLayout promptLayout;

    HouseCartPromptData promptData;

    /**
     * Handles a parsed prompt result. It stores data only on errno 0 with non-null data, and
     * leaves visibility untouched when the result is null.
     */
    OnPostResultListener<HouseCartPromptResult> resultListener = new OnPostResultListener<HouseCartPromptResult>() {
        @Override
        public void onPostResult(HouseCartPromptResult result) {
            if (null != result) {
                if (result.errno == 0 && result.data != null) {
                    promptData = result.data;
                    // Only content is checked and shown here; the title field of the data is not
                    // read.
                    if (!TextUtils.isEmpty(promptData.content)) {
                        promptLayout.setVisibility(View.VISIBLE);
                        titleView.setText(promptData.content);
                    } else {
                        promptLayout.setVisibility(View.GONE);
                    }
                } else {
                    promptLayout.setVisibility(View.GONE);
                }
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_housecart_top_prompt, container, false);
        titleView = (TextView) findView(rootView, 2131756169);
        findView(rootView, R.id.iv_cancel).setOnClickListener(this);
        promptLayout = (LinearLayout) findView(rootView, 2131755458);
        titleView.setOnClickListener(this);
        loadPrompt();
        return rootView;
    }

    private void loadPrompt() {
        // Uses the city id from the cached city info in sharedPreferencesFactory.
        APIService.createService(NetApiService$HouseShow.class).getHouseCartPrompt(sharedPreferencesFactory.getCityInfo().cityId).enqueue(new LinkCallbackAdapter() {
            @Override
            public void onResponse(Object response, Response rawResponse, Throwable error) {
                handleResult((HouseCartPromptResult) response, rawResponse, error);
            }

            public void handleResult(HouseCartPromptResult result, Response<?> rawResponse, Throwable error) {
                // resultListener is assigned at field initialisation, so this check passes unless
                // the field is later set to null.
                if (null != resultListener) {
                    resultListener.onPostResult(result);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_cancel:
                // Hiding here lasts only for this view; the next onCreateView loads the prompt
                // again.
                promptLayout.setVisibility(View.GONE);
                break;
            // Matches the same id used to find titleView, so this branch handles taps on the
            // prompt text.
            case 2131756169:
                if (null != promptData && !TextUtils.isEmpty(promptData.url)) {
                    new UrlSchemeUtils();
                    UrlSchemeUtils.openUrl(promptData.url, mActivity);
                }
                break;
        }
    }
}
