/*
 * Base for a dialog fragment that shows one agent. onCreate sets a frameless style, keeps the host
 * as context and calls initData. onCreateView then inflates the layout, binds the views and calls
 * initViews, and onDestroyView unbinds them. Subclasses therefore load data before any view exists
 * and fill views only in initViews.
 */
package com.torneza.android.common.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torneza.android.R;
import com.torneza.middlewarelibrary.view.blurdialogfragment.BlurDialogFragment;
import com.torneza.view.MyTextView;

/**
 * 单个经纪人信息 弹框
 */
public abstract class BaseSingleAgentDialog extends BlurDialogFragment {

    @Bind(R.id.tv_title)
    protected MyTextView mTvTitle;
    @Bind(R.id.tv_agent_desc)
    protected MyTextView mTvAgentDesc;
    @Bind(R.id.tv_agent_name)
    protected TextView mTvAgentName;
    @Bind(R.id.tv_agent_address_and_level)
    protected TextView mTvAgentAddressAndLevel;
    @Bind(R.id.tv_reviewCount)
    protected TextView mTvReviewCount;
    @Bind(R.id.tv_desc)
    protected TextView mTvDesc;
    @Bind(R.id.iv_agent_icon)
    protected ImageView mIvAgentIcon;
    @Bind(R.id.iv_agent_phone)
    protected ImageView mIvAgentPhone;
    @Bind(R.id.iv_agent_im)
    protected ImageView mIvAgentIm;

    /**
     * The host activity taken in onCreate; it is null before then and is typed only as Context.
     */
    protected Context context;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.transparent_background_dialog_full);
        context = getActivity();
        // Runs before onCreateView, so every @Bind field is still null here.
        initData();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.dialog_single_agent_layout, container, false);
        ButterKnife.bind(this, contentView);
        // Called after ButterKnife.bind, so the subclass can fill the bound fields.
        initViews();
        return contentView;
    }

    protected abstract void initViews();

    protected abstract void initData();

    @OnClick(R.id.iv_close)
    void onCloseClicked() {
        // Closes the dialog even when the host state has already been saved, a case in which
        // dismiss would throw.
        dismissAllowingStateLoss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields after the view is destroyed, so they read null until the next
        // onCreateView.
        ButterKnife.unbind(this);
    }
}
