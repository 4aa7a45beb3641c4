/*
 * Builds a detail-page title bar from an inflated layout with a back button, a title, a
 * message-notify view and a bottom divider line. Both constructors inflate the layout into this
 * view and register the bar as click listener for the back button and the notify view. onClick
 * reports each tap, after a VdsAgent call, to the optional listener set through
 * setOnHouseDetailTitleBarClickListener. Callers can change the title and toggle the notify view
 * and the divider.
 */
package com.framework.component.module.house.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;
import com.module.chat.view.notify.MessageNotifyView;

public class HouseDetailTitleBarStyle extends RelativeLayout implements View.OnClickListener {

    /**
     * Receives the bar's two taps; only one listener is held, and a later set replaces it.
     */
    public interface OnHouseDetailTitleBarClickListener {
        void onBackClick();

        void onNotifyClick();
    }

    private ImageView backButton;
    private TextView titleView;
    private MessageNotifyView notifyView;
    private View lineDivider;
    private OnHouseDetailTitleBarClickListener clickListener;

    public HouseDetailTitleBarStyle(Context context) {
        super(context);
        initView(context);
    }

    public HouseDetailTitleBarStyle(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.titlebar_community_detail, this);
        backButton = (ImageView) findViewById(R.id.btn_back);
        titleView = (TextView) findViewById(R.id.tv_title);
        notifyView = (MessageNotifyView) findViewById(R.id.chat_community_detail);
        lineDivider = findViewById(R.id.line_divider);

        backButton.setOnClickListener(this);
        notifyView.setOnClickListener(this);
    }

    /**
     * Null or empty titles are ignored, so the previous text stays.
     */
    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
    }

    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE.
     */
    public void setNotifyViewVisible(int visible) {
        notifyView.setVisibility(visible);
    }

    public void setLineDividerVisible(int visible) {
        lineDivider.setVisibility(visible);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Only the two ids registered in initView reach the listener; taps before a listener is
        // set are dropped.
        switch (v.getId()) {
            case R.id.btn_back:
                if (clickListener != null) {
                    clickListener.onBackClick();
                }
                break;
            case R.id.chat_community_detail:
                if (clickListener != null) {
                    clickListener.onNotifyClick();
                }
                break;
        }
    }

    public void setOnHouseDetailTitleBarClickListener(OnHouseDetailTitleBarClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
