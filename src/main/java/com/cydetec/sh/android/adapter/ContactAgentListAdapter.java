/*
 * Lists HouseAgentInfo entries, one ContactAgentItemView per row, and reuses recycled views.
 * Tracking parameters and the WeChat-degrade flag are kept in fields and pushed into a row each
 * time it is bound. So setTrackInfo and setWechatDegraded affect only rows bound after the call,
 * and rows already on screen keep their old values until they are rebound.
 */
package com.cydetec.sh.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.framework.component.analysis.TrackAnalyBean;
import com.cydetec.sh.android.bean.HouseAgentInfo;
import com.module.house.trade.view.ContactAgentItemView;

import java.util.List;

public class ContactAgentListAdapter extends BaseAdapter {

    private Context context;
    private List<HouseAgentInfo> agentInfos;

    private TrackAnalyBean trackBean;
    private int trackType;
    private String trackSource;
    private String trackPageName;
    private boolean wechatDegraded = false;

    public ContactAgentListAdapter(Context context, List<HouseAgentInfo> agentInfos) {
        this.context = context;
        this.agentInfos = agentInfos;
    }

    @Override
    public int getCount() {
        return agentInfos.size();
    }

    @Override
    public Object getItem(int i) {
        return agentInfos.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        View view;
        // The casts below rely on every view here being a ContactAgentItemView, since this is the
        // only view type the adapter creates.
        if (convertView == null) {
            view = new ContactAgentItemView(context);
        } else {
            view = convertView;
        }

        // Applies the tracking parameters before bindAgent and the degrade flag after it, each
        // time a row is bound.
        HouseAgentInfo info = agentInfos.get(i);
        ((ContactAgentItemView) view).setParams(trackType, trackPageName, trackSource, trackBean);
        ((ContactAgentItemView) view).bindAgent(info);
        ((ContactAgentItemView) view).setWechatDegrade(wechatDegraded);
        // Only the last row hides its separator line. INVISIBLE keeps the line's space so all rows
        // stay the same height.
        if (i == getCount() - 1) {
            ((ContactAgentItemView) view).setLineVisibility(View.INVISIBLE);
        } else {
            ((ContactAgentItemView) view).setLineVisibility(View.VISIBLE);
        }
        return view;
    }

    public void setTrackInfo(int trackType, String trackPageName, String trackSource, TrackAnalyBean trackBean) {
        this.trackType = trackType;
        this.trackPageName = trackPageName;
        this.trackSource = trackSource;
        this.trackBean = trackBean;
    }

    public void setWechatDegraded(boolean wechatDegraded) {
        this.wechatDegraded = wechatDegraded;
    }

}
