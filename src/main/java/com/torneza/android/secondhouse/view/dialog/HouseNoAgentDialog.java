/*
 * Shows a dialog with a fixed customer phone number, an optional content hint and an optional call
 * label, and lets the user call that number or dismiss. The texts travel through arguments:
 * onCreate reads them, then onCreateView inflates the layout, binds views with ButterKnife and
 * fills them. onStart widens the window, and clicks reach onClick through the ViewBinder
 * forwarders.
 */
package com.torneza.android.secondhouse.view.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.view.DialogUtil;
import com.torneza.middlewarelibrary.view.blurdialogfragment.BlurDialogFragment;

public class HouseNoAgentDialog extends BlurDialogFragment {
    protected BaseActivity activity;
    protected View rootView;
    @Bind(2131756994)
    TextView mTvContentHint;
    @Bind(2131756995)
    TextView mTvCustomerPhoneNum;
    @Bind(2131755614)
    TextView mTvCallCustomerHint;

    private String contentText;
    private String callCustomerText;

    /**
     * The system recreates fragments through a public no-argument constructor. An instance made
     * this way has no arguments, so the layout's own texts remain.
     */
    public HouseNoAgentDialog() {

    }

    /**
     * These texts are put into arguments, so a dialog that the system recreates keeps them.
     */
    public HouseNoAgentDialog(String content, String callText) {
        Bundle args = new Bundle();
        args.putString("content", content);
        args.putString("call_text", callText);
        setArguments(args);
    }

    public static HouseNoAgentDialog newInstance() {
        return new HouseNoAgentDialog();
    }

    public static HouseNoAgentDialog newInstance(String content, String callText) {
        return new HouseNoAgentDialog(content, callText);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be a BaseActivity, or this cast throws ClassCastException.
        activity = (BaseActivity) getActivity();
        if (getArguments() != null) {
            contentText = getArguments().getString("content");
            callCustomerText = getArguments().getString("call_text");
        }
        // setStyle has to run before the dialog is built, which is why it sits in onCreate.
        setStyle(STYLE_NO_FRAME, 2131427569);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(2130969210, container, false);
        ButterKnife.bind(this, rootView);
        setupViews();
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void setupViews() {

        // The number shown here is the same literal that onClick dials, so the two must change
        // together.
        mTvCustomerPhoneNum.setText("5550100");

        // Null or empty texts leave whatever text the layout defines.
        if (!TextUtils.isEmpty(contentText)) {
            mTvContentHint.setText(contentText);
        }

        if (!TextUtils.isEmpty(callCustomerText)) {
            mTvCallCustomerHint.setText(callCustomerText);
        }
    }

    @OnClick({2131755614, 2131755604})
    public void onClick(View view) {
        switch (view.getId()) {
            case 2131755614:
                DialogUtil.createCallDialog(getActivity(), "5550100").show();
                break;
            case 2131755604:
                dismiss();
                break;
        }

    }
}
