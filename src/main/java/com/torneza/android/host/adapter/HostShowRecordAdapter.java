/*
 * Lists agent records by name and date, reusing rows through a holder kept in the view tag. Each
 * bind attaches a new click listener, bound to that row's record, to the row's call and chat
 * buttons. getContactPhone chooses the number those listeners show and dial.
 */
package com.torneza.android.host.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torneza.adapter.BaseListAdapter;
import com.torneza.android.host.model.SeeRecordInfoBean;
import com.torneza.middlewarelibrary.util.Tools;
import com.torneza.util.DateUtil;

public class HostShowRecordAdapter extends BaseListAdapter<SeeRecordInfoBean> {

    /**
     * context2 keeps the constructor's context for the click listeners, which cast it to activity
     * types.
     */
    Context context2;

    public HostShowRecordAdapter(Context context) {
        super(context);
        this.context2 = context;
    }

    @Override
    public View getView(final int positon, View convertView, ViewGroup parent) {
        HostShowRecordAdapter$ItemHolder holder = null;

        if (convertView == null) {
            convertView = inflater.inflate(2130969044, parent, false);
            holder = new HostShowRecordAdapter$ItemHolder();
            holder.nameView = (TextView) convertView.findViewById(2131755207);
            holder.dateView = (TextView) convertView.findViewById(2131756577);
            holder.callButton = (ImageView) convertView.findViewById(2131756578);
            holder.chatButton = (ImageView) convertView.findViewById(2131756579);
            convertView.setTag(holder);
        } else {
            holder = (HostShowRecordAdapter$ItemHolder) convertView.getTag();
        }

        final SeeRecordInfoBean bean = getItems().get(positon);

        holder.nameView.setText(bean.agent_name);
        holder.dateView.setText(DateUtil.formatDate(bean.see_time, "yyyy.MM.dd"));

        // The listeners are replaced on every bind; otherwise a recycled row's buttons would act
        // on the record it showed before.
        holder.callButton.setOnClickListener(new HostShowRecordAdapter$MyClickListener(this, positon, bean));
        holder.chatButton.setOnClickListener(new HostShowRecordAdapter$MyClickListener(this, positon, bean));
        return convertView;
    }

    public String getContactPhone(SeeRecordInfoBean bean) {

        // A non-empty agent_phone wins and is formatted by Tools.formatPhone; otherwise
        // agent_mobile is returned, passed through Tools.nullToEmpty.
        if (Tools.isEmpty(bean.agent_phone)) {
            return Tools.nullToEmpty(bean.agent_mobile);
        }

        return Tools.formatPhone(bean.agent_phone);
    }
}
