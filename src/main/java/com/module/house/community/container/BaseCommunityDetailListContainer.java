/*
 * Base for detail tabs that list at most three items between a titled header and a footer holding
 * an empty-state text and a "more" link. Subclasses create items and listAdapter in initData,
 * setAdapter splices title, list and footer into the shared MergeAdapter, and setItems trims the
 * data and toggles which parts show. setAdapter must run before setItems, because refresh uses the
 * merge adapter.
 */
package com.module.house.community.container;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.framework.component.module.util.MergeAdapter;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;

import java.util.List;

public abstract class BaseCommunityDetailListContainer<T> extends BaseCommunityDetailContainer implements
        View.OnClickListener {

    protected TextView sectionTitle;
    protected TextView emptyText;
    protected TextView moreText;

    protected BaseAdapter listAdapter;
    protected List<T> items;

    /**
     * These field initializers run after the super constructor has already called initView and
     * initData, so values assigned to these two fields there would be overwritten.
     */
    protected boolean hasMore = false;
    protected boolean showMore = true;

    public BaseCommunityDetailListContainer(Context context) {
        super(context);
    }

    @Override
    void initView(Context context) {
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_community_detail_default_list, null);
        titleView = rootView.findViewById(R.id.ll_community_detail_title);
        titleView.setLayoutParams(new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        sectionTitle = (TextView) rootView.findViewById(R.id.text_section_title);
        footerView = rootView.findViewById(R.id.ll_community_detail_footer);
        footerView.setLayoutParams(new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        emptyText = (TextView) rootView.findViewById(R.id.text_empty);
        moreText = (TextView) rootView.findViewById(R.id.text_more_second_hand_houses);
        moreText.setOnClickListener(this);
    }

    @Override
    public void setAdapter(MergeAdapter adapter) {
        super.setAdapter(adapter);
        adapter.addView(titleView);
        adapter.addAdapter(listAdapter);
        adapter.addView(footerView);
    }

    protected void setItems(List<T> items) {
        // Null or empty input keeps the previous items and hasMore as they were. Example: 5 items
        // set hasMore and keep the first 3; exactly 3 keep all of them and clear hasMore.
        if (items != null && items.size() != 0) {
            // The list is cleared and refilled rather than replaced because listAdapter holds this
            // same instance.
            this.items.clear();
            hasMore = items.size() > 3;
            this.items.addAll(hasMore ? items.subList(0, 3) : items);
        }
        refresh();
    }

    private void refresh() {
        if (items == null || items.size() == 0) {
            showEmpty(getEmptyText());
        } else {
            adapter.setAdapterEnabled(listAdapter, true);
            // The more link shows only when more than three items arrived and the subclass allows
            // it through showMore.
            moreText.setVisibility(hasMore && showMore ? View.VISIBLE : View.GONE);
            emptyText.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }

    abstract String getEmptyText();

    private void showEmpty(String text) {
        adapter.setAdapterEnabled(listAdapter, false);
        moreText.setVisibility(View.GONE);
        emptyText.setVisibility(View.VISIBLE);
        emptyText.setText(text);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        onMoreClick();
    }

    protected void onMoreClick(){

    };
}
