/*
 * Base for dialog fragments that show a titled list. onCreate records the host as a BaseActivity
 * and sets a frameless transparent style. onCreateView inflates the layout, binds its views and
 * then calls initContent, so a subclass fills views that are already bound. onStart stretches the
 * window to full width with content height.
 */
package com.torneza.android.common.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torneza.android.R;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.view.blurdialogfragment.BlurDialogFragment;
import com.torneza.view.MyTextView;

public abstract class BaseAgentDialog extends BlurDialogFragment {

    @Bind(R.id.tv_title)
    protected MyTextView mTvTitle;
    @Bind(R.id.tv_sub_title)
    protected TextView mTvSubTitle;
    @Bind(R.id.lv_agentList)
    protected ListView mLvAgentList;
    @Bind(R.id.id_close)
    protected ImageView mIvClose;

    protected View rootView;
    public BaseActivity activity;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException if the host activity is not a BaseActivity.
        activity = (BaseActivity) getActivity();
        // setStyle has to run before the dialog is created, which is why it sits in onCreate.
        setStyle(STYLE_NO_FRAME, R.style.transparent_background_dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_agent, container, false);
        ButterKnife.bind(this, rootView);
        initContent();
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Done after super.onStart, when the dialog exists and its window can be resized.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @OnClick({R.id.id_close})
    public void onClick(View v) {
        // Only the close id is handled; any other view passed in does nothing.
        switch (v.getId()) {
            case R.id.id_close:
                dismiss();
                break;
        }
    }

    protected abstract void initContent();

}
