/*
 * Inflates or reuses item_asset_event rows and binds each event's title, content and time. The
 * button shows only when the event has button text, and its click passes that row's event to the
 * listener given at construction.
 */
package com.torneza.android.asset.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torneza.adapter.BaseListAdapter;
import com.torneza.android.R;
import com.torneza.android.asset.model.AssetEventBean;

/**
 * An asset's events: title, text, time and an action button that the listener handles.
 */
public class AssetEventsAdapter extends BaseListAdapter<AssetEventBean> {
    /**
     * May be null, in which case button clicks do nothing.
     */
    private final EventButtonOnClickListener listener;

    public AssetEventsAdapter(Context context, EventButtonOnClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_asset_event, parent, false);
        }
        final AssetEventBean bean = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_event_title)).setText(bean.getTitle());
        ((TextView) convertView.findViewById(R.id.tv_event_content)).setText(bean.getContent());
        ((TextView) convertView.findViewById(R.id.tv_event_time)).setText(bean.getTime());
        TextView button = (TextView) convertView.findViewById(R.id.tv_event_button);
        // Empty or null text hides the button, so the other branch must set it back to VISIBLE,
        // because a reused row may have been hidden before.
        if (TextUtils.isEmpty(bean.getButton_text())) {
            button.setVisibility(View.GONE);
        } else {
            button.setVisibility(View.VISIBLE);
            button.setText(bean.getButton_text());
            // A new listener is set on each bind so a reused row reports its current event, not
            // the one it showed before.
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onEventButtonClick(bean);
                    }
                }
            });
        }
        return convertView;
    }

    public interface EventButtonOnClickListener {
        void onEventButtonClick(AssetEventBean assetEventBean);
    }
}
