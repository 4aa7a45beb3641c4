/*
 * Builds a list-page title bar whose one slot shows either a plain title or a clickable search
 * field, plus back, message-notify and an optional map icon. The constructors inflate the layout,
 * look up the views, then attach this bar as click listener to back, search and notify. The map
 * icon gets its listener only when showMapIcon is called. onClick forwards each tap to the
 * listener set through setOnHouseListTitleBarClickListener, if one is set.
 */
package com.framework.component.module.house.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.utils.UIUtils;
import com.module.chat.view.notify.MessageNotifyView;

public class HouseListTitleBarStyle extends RelativeLayout implements View.OnClickListener {

    public interface OnHouseListTitleBarClickListener {
        void onBackClick();

        void onSearchClick();

        void onNotifyClick();

        void onMapClick();
    }

    private ImageView backButton;
    private View mapIcon;
    private TextView titleText;
    private TextView searchView;
    private MessageNotifyView notifyView;
    private OnHouseListTitleBarClickListener clickListener;

    public HouseListTitleBarStyle(Context context) {
        super(context);
        initView(context);
        // Listeners are attached after initView because they need the views it finds.
        setClickListeners();
    }

    public HouseListTitleBarStyle(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        setClickListeners();
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_house_list_titlebar, this);
        backButton = (ImageView) findViewById(R.id.button_back);
        titleText = (TextView) findViewById(R.id.text_title);
        searchView = (TextView) findViewById(R.id.edit_search);
        notifyView = (MessageNotifyView) findViewById(R.id.notify_view);
        mapIcon = findViewById(R.id.image_icon_map);
    }

    private void setClickListeners() {
        backButton.setOnClickListener(this);
        searchView.setOnClickListener(this);
        notifyView.setOnClickListener(this);
    }

    public void setTitleText(String text) {
        // A null title is shown as empty text, and setting a title always hides the search field.
        text = text == null ? "" : text;
        searchView.setVisibility(View.GONE);
        titleText.setVisibility(View.VISIBLE);
        titleText.setText(text);
    }

    /**
     * Null text is ignored, but empty text still switches the slot to the search field, unlike
     * setSearchViewHint, which ignores empty hints.
     */
    public void setSearchViewText(String text) {
        if (text != null) {
            searchView.setVisibility(View.VISIBLE);
            titleText.setVisibility(View.GONE);
            searchView.setText(text);
        }
    }

    public void setSearchViewHint(String text) {
        if (!TextUtils.isEmpty(text)) {
            searchView.setVisibility(View.VISIBLE);
            titleText.setVisibility(View.GONE);
            searchView.setHint(text);
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // The map case is reached only after showMapIcon has registered the icon.
        switch (v.getId()) {
            case R.id.notify_view:
                if (clickListener != null) {
                    clickListener.onNotifyClick();
                }
                break;
            case R.id.button_back:
                if (clickListener != null) {
                    clickListener.onBackClick();
                }
                break;
            case R.id.edit_search:
                if (clickListener != null) {
                    clickListener.onSearchClick();
                }
                break;
            case R.id.image_icon_map:
                if (clickListener != null) {
                    clickListener.onMapClick();
                }
                break;
        }
    }

    public void setOnHouseListTitleBarClickListener(OnHouseListTitleBarClickListener clickListener) {
        this.clickListener = clickListener;
    }


    /**
     * Makes the map icon visible and clickable and sets the notify view's margins to 0dp left and
     * 1dp right; the cast requires the notify view's layout params to be
     * LinearLayout.LayoutParams.
     */
    public void showMapIcon() {
        mapIcon.setVisibility(View.VISIBLE);
        mapIcon.setOnClickListener(this);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) notifyView.getLayoutParams();
        layoutParams.leftMargin = UIUtils.dp2px(0);
        layoutParams.rightMargin = UIUtils.dp2px(1);
    }

}
