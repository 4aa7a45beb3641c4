/*
 * Shows the screen reached after a community comment is finished. It has a title bar whose finish
 * action and back button both close the activity with RESULT_OK, plus an optional credit-balance
 * block. The init data arrives as a JSON string under "data" in the arguments. When no balance is
 * present, the content area is stretched to screen height and pushed down instead of showing the
 * balance.
 */
package com.torneza.android.community.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torneza.android.R;
import com.torneza.android.community.model.CommunityCommentInitData;
import com.torneza.android.integralmall.MyFoundationListActivity;
import com.torneza.android.webview.activity.JsBridgeWebViewActivity;
import com.torneza.middlewarelibrary.base.BaseFragment;
import com.torneza.middlewarelibrary.util.DensityUtil;
import com.torneza.middlewarelibrary.util.JsonUtil;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.middlewarelibrary.view.MyTitleBar;
import com.torneza.view.MyTextView;

public class CommunityCompleteFragment extends BaseFragment {
    @Bind(R.id.community_title_bar)
    MyTitleBar mTitleBar;
    @Bind(R.id.rv)
    RelativeLayout mRv;
    @Bind(R.id.tv_credit_balance)
    MyTextView mBalance;
    @Bind(R.id.tv_credit_balance_intro)
    MyTextView mBalanceIntro;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View childView = inflater.inflate(R.layout.layout_comment_complete, container, false);
        // Binding must come before initTitleBar and bindData, because both read the bound fields.
        ButterKnife.bind(this, childView);

        initTitleBar();
        CommunityCommentInitData data;
        // Without arguments an empty data object is used instead. bindData also tolerates null
        // data, which covers a parse that yields nothing.
        if (getArguments() != null) {
            data = JsonUtil.fromJson(getArguments().getString("data"), CommunityCommentInitData.class);
        }else{
            data = new CommunityCommentInitData();
        }
        bindData(data);

        return childView;
    }

    private void initTitleBar() {
        mTitleBar.setTitle(UIUtils.getString(R.string.community_comment));
        mTitleBar.setLeftVisibility(0);
        MyTitleBar.TextAction action = new MyTitleBar.TextAction(UIUtils.getString(R.string.jz_ljjr_finish), UIUtils.getColor(R.color.jz_rich_red));
        mTitleBar.addAction(action);
        // Both the finish action and the back button go through finishWithResult, so the caller
        // sees RESULT_OK either way.
        mTitleBar.getViewByAction(action).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithResult();
            }
        });
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithResult();
            }
        });
    }

    private void bindData(final CommunityCommentInitData data) {
        // A missing or empty balance takes the fallback layout, and the balance views keep their
        // layout text and get no listeners.
        if (data == null || TextUtils.isEmpty(data.getCreditBalance())) {
            int height = DensityUtil.getScreenHeight(getActivity());
            mRv.getLayoutParams().height = height;
            // With a 2000 px screen and 100 dp equal to 300 px at density 3, the top padding is
            // 2000 / 4 - 300 = 200 px.
            mRv.setPadding(0, height / 4 - DensityUtil.dpToPx(100.0F), 0, 0);

        } else {
            mBalance.setText(data.getCreditBalance());
            mBalanceIntro.setText(data.getCreditIntroDesc());
            mBalance.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goToOthers(MyFoundationListActivity.class);
                }
            });
            mBalanceIntro.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on the intro does nothing unless the data supplies a non-empty URL.
                    if (!TextUtils.isEmpty(data.getCreditIntroUrl())) {
                        JsBridgeWebViewActivity.open(getActivity(), data.getCreditIntroUrl());
                    }
                }
            });
        }
    }

    /**
     * Sets RESULT_OK without a data Intent. This needs the fragment to be attached, since
     * getActivity is used directly.
     */
    final void finishWithResult() {
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }
}
