/*
 * Shows one saved search as a row with a subscribe icon, the search title, and either a recent
 * new-listings count or an invalid marker, and lets the user toggle a push subscription.
 * bindFilter stores the bean and chooses the valid or invalid display. A tap on the icon checks
 * validity and the custom list; toggleSubscribe then sends the target state to the server and, on
 * success, updates the stored bean and the icon. bindFilter must be called before the icon is
 * tapped, because the click handler reads filterBean.
 */
package com.module.search.view;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bean.search.SaveSearchFilterBean;
import com.dev.framework.net.HttpCode;
import com.dev.framework.net.interfaces.IHttpResult;
import com.dev.framework.util.LToast;
import com.framework.net.api.LJApi;
import com.framework.net.bean.MyBaseResponseBean;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;
import com.module.push.util.PushNotificationConfig;

/**
 *  保存到手列表新样式
 */

public class SaveSearchView extends LinearLayout implements View.OnClickListener{

    /**
     * The push permission prompt casts this to Activity, so subscribing requires the view to be
     * created with an Activity context.
     */
    Context context;

    ImageView imageSubscribe;

    TextView textFilterContent;

    TextView textLatestMonthNew;

    TextView textInvalid;

    SaveSearchFilterBean filterBean;

    /**
     * Icons for the two subscription states. An invalid filter always shows the unsubscribed icon.
     */
    @DrawableRes
    private final int subscribedIconRes = R.drawable.icon_subscribe;

    @DrawableRes
    private final int unsubscribedIconRes = R.drawable.icon_not_subscribe;

    public SaveSearchView(Context context) {
        this(context, null);
    }

    public SaveSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews(context);
        initStyle();
    }


    /**
     * 初始化View布局
     */
    private void initViews(Context context) {
        // Inflates into this LinearLayout, so the views found below are its children.
        View.inflate(context, R.layout.view_save_search, this);
        imageSubscribe = (ImageView) findViewById(R.id.image_subscribe);
        textFilterContent = (TextView) findViewById(R.id.text_filter_content);
        textLatestMonthNew = (TextView) findViewById(R.id.text_latest_month_new);
        textInvalid = (TextView) findViewById(R.id.text_invalid);

        // Only the icon is given this view as its click listener.
        imageSubscribe.setOnClickListener(this);
    }

    /**
     * 初始化style
     */
    private void initStyle() {
        setOrientation(VERTICAL);
        setBackgroundResource(R.drawable.selector_common_item);
    }

    /**
     * 绑定数据
     */
    public void bindFilter(SaveSearchFilterBean filter) {
        filterBean = filter;
        if (filter.isValid()) {
            // 如果保存到到手搜索条件有效了，不论有没有订阅都一样显示
            bindValidFilter(filter);
        } else {
            // 如果保存到手搜索条件已失效，只显示搜索条件就好，显示失效标识
            bindInvalidFilter(filter);
        }
    }

    /**
     * 绑定有效的筛选条件
     */
    private void bindValidFilter(SaveSearchFilterBean bean) {
        // The icon follows the bean's state. The count line is filled from the bean, e.g. a weekly
        // count of 5 reads "近一周5套新上房源".
        imageSubscribe.setImageResource(bean.isSubscribe() ? subscribedIconRes : unsubscribedIconRes);
        textFilterContent.setTextColor(ContextCompat.getColor(getContext(), R.color.font_color_333333));
        textFilterContent.setText(bean.getShowTitle());
        textLatestMonthNew.setVisibility(View.VISIBLE);
        textLatestMonthNew.setText("近一周" + bean.getWeekXinshangCount() + "套新上房源");
        textInvalid.setVisibility(View.GONE);
    }

    /**
     * 绑定无效的筛选条件
     */
    private void bindInvalidFilter(SaveSearchFilterBean bean) {
        // The icon is forced to unsubscribed even if the bean says subscribed, and the count line
        // is hidden in favour of the invalid label.
        imageSubscribe.setImageResource(unsubscribedIconRes);
        textFilterContent.setTextColor(ContextCompat.getColor(getContext(), R.color.grey_cacaca));
        textFilterContent.setText(bean.getShowTitle());
        textLatestMonthNew.setVisibility(View.GONE);
        textInvalid.setVisibility(View.VISIBLE);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            // A tap on an invalid filter does nothing and shows no message. A valid filter with
            // any custom entries shows a toast instead; only a null or empty custom list reaches
            // toggleSubscribe.
            case R.id.image_subscribe:
                // 订阅和取消订阅
                // 首先要判断是否有效，失效搜索条件是不能订阅的
                if (filterBean.isValid()) {
                    // 有效的搜索条件，要判断是否存在 "附近" 信息，如果有则不能订阅
                    if (filterBean.getCustom() == null || filterBean.getCustom().size() == 0) {
                        // 可以订阅
                        toggleSubscribe();
                    } else {
                        // 不可以订阅
                        LToast.show("包含\"附近\"的搜索条件暂时无法订阅推送哦");
                    }
                }
                break;
                default:
                    break;
        }
    }

    /**
     * 切换订阅状态，发送请求
     */
    private void toggleSubscribe() {
        // 目标订阅状态
        final int targetStatus = filterBean.isSubscribe() ? 0 : 1;
        // targetStatus is the inverse of the current state: subscribed gives 0, not subscribed
        // gives 1. Nothing changes locally until the request answers, and each tap before a reply
        // sends a request computed from the unchanged bean.
        LJApi.getInstance().updateSearchSetting(targetStatus, filterBean.getId(), new IHttpResult<MyBaseResponseBean>() {
            @Override
            public void onSuccess(MyBaseResponseBean o) {
                // The response body is not inspected; any success callback counts as done.
                onSubscribeResult(o);
            }

            public void onSubscribeResult(MyBaseResponseBean responseBean) {
                if (targetStatus == 0) {
                    filterBean.setSubscribeStatus(0);
                    imageSubscribe.setImageResource(unsubscribedIconRes);
                    LToast.show("已取消订阅");
                } else {
                    filterBean.setSubscribeStatus(1);
                    imageSubscribe.setImageResource(subscribedIconRes);
                    // The push permission prompt appears only after a successful subscribe, never
                    // after an unsubscribe.
                    PushNotificationConfig.showAllowPushDialog((Activity) context);
                    LToast.show("订阅成功");
                }
            }

            @Override
            public void onFailed(HttpCode httpCode) {
                // A failure only shows a toast, so the bean and the icon keep their previous
                // state.
                if (targetStatus == 0) {
                    LToast.show("取消订阅失败，请检查网络");
                } else {
                    LToast.show("订阅失败，请检查网络");
                }
            }
        });
    }
}
