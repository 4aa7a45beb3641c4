/*
 * Card showing the content guide channels as a horizontal row of icons. bindViews finds the list
 * and registers this card as its item click listener; bindData builds a new ChannelAdapter from
 * the model's list and keeps that list, so a click opens the chosen channel's action URL through
 * the hosting BaseActivity and logs it.
 */
package com.torneza.android.contentguide.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;

import com.torneza.android.R;
import com.torneza.android.contentguide.model.ContentIndexBean;
import com.torneza.android.secondhouse.view.BaseViewCard;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.view.HorizontalListView;
import com.torneza.statistics.DigStatistics.DigUploadHelper;
import com.torneza.util.UrlSchemeUtils;

import java.util.List;

public class GuideFunctionView extends BaseViewCard<ContentIndexBean.IconsBean> implements AdapterView.OnItemClickListener {

    private HorizontalListView listView;
    /**
     * Same list the adapter shows, so a click position maps straight to a channel.
     */
    private List<ContentIndexBean.IconsBean.ChanelListBean> channels;

    public GuideFunctionView(Context context) {
        super(context);
    }

    public GuideFunctionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GuideFunctionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void bindViews(View view) {
        // bindViews must run before bindData, which sets the adapter on this listView.
        listView = (HorizontalListView) findViewById(R.id.lv_guide_function);
        listView.setOnItemClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return 2130969423;
    }

    @Override
    public void bindData(ContentIndexBean.IconsBean iconsBean) {
        GuideFunctionView$ChannelAdapter channelAdapter = new GuideFunctionView$ChannelAdapter(getContext());
        channels = iconsBean.getList();
        channelAdapter.setItems(channels);
        listView.setListAdapter(channelAdapter);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Tapping the second icon gives position 1 and opens channels.get(1)'s action URL; the
        // context must be a BaseActivity.
        UrlSchemeUtils.openUrl(channels.get(position).getAction_url(), (BaseActivity) getContext());
        // The statistics event carries the action URL itself as its extra, not the position.
        DigUploadHelper.uploadLocatedEventWithExtra("zhinan_sub_channel", channels.get(position).getAction_url());
    }
}
