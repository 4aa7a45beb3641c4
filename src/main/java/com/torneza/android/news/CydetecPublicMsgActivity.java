/*
 * Shows the team notice cards in a BaseListActivity whose paging goes through PublicMsgPresenter.
 * loadData asks for messages before a time cursor, and the presenter answers through the
 * NewsContract$INewsView callbacks. showRefreshedCards restarts paging at page 0, appendCards adds
 * a page, and a tap marks the card read before opening its URL.
 */
package com.torneza.android.news;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.torneza.adapter.BaseListAdapter;
import com.torneza.android.R;
import com.torneza.android.news.Contract.NewsContract$INewsView;
import com.torneza.android.news.presenter.PublicMsgPresenter;
import com.torneza.base.BaseListActivity;
import com.torneza.bean.ApiBean.PushCardBean;
import com.torneza.middlewarelibrary.newim.IMProxy;
import com.torneza.middlewarelibrary.view.MyTitleBar;
import com.torneza.util.ToastUtil;
import com.torneza.util.UrlSchemeUtils;

import java.util.List;

/**
 * The team's notices (public message "lianjiatuandui", cydetec://im/lianjiatuandui), newest first,
 * loaded by PublicMsgPresenter page by page before the last shown card's time. A card is marked
 * read and opens its content_url.
 */
public class CydetecPublicMsgActivity extends BaseListActivity<PushCardBean, Object> implements NewsContract$INewsView {

    private PublicMsgPresenter presenter;

    @Override
    protected void initIntentData(Bundle intent) {
        long conversationId = intent.getLong("conversation_id_new_im", 0L);
        if (conversationId != 0) {
            IMProxy.clearUnreadCount(conversationId);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Made before super.onCreate so it already exists if the base class loads the first page
        // while creating.
        presenter = new PublicMsgPresenter(this);
        super.onCreate(savedInstanceState);
        ((MyTitleBar) findViewById(R.id.title_bar)).setTitle(getString(R.string.cydetec_team_msg));
    }

    @Override
    protected BaseListAdapter<PushCardBean> createAdapter() {
        return new BaseListAdapter<PushCardBean>(this) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    // Row views are recycled; text1 gets the card's title and text2 its summary.
                    convertView = inflater.inflate(android.R.layout.simple_list_item_2, parent, false);
                }
                PushCardBean card = getItem(position);
                ((TextView) convertView.findViewById(android.R.id.text1)).setText(card.title);
                ((TextView) convertView.findViewById(android.R.id.text2)).setText(card.summary);
                return convertView;
            }
        };
    }

    @Override
    protected void loadData() {
        List<PushCardBean> shown = getListData();
        // The first page, or an empty list, asks with an empty cursor; later pages pass the last
        // shown card's time, so the next page continues from that card.
        presenter.loadMessages(getPageIndex() == 0 || shown.isEmpty() ? "" : shown.get(shown.size() - 1).time);
    }

    @Override
    public void showRefreshedCards(List<PushCardBean> cards) {
        // Resets the page counter so the next load after a refresh counts from the first page
        // again.
        pageIndex = 0;
        setListData(cards);
    }

    @Override
    public void appendCards(List<PushCardBean> newCards) {
        // Leaves pageIndex as it is, unlike showRefreshedCards.
        setListData(newCards);
    }

    @Override
    public void showLoadError() {
        ToastUtil.showToast(R.string.tip_data_null);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        PushCardBean card = getListData().get(position);
        // Marked read on every tap, even when the card has no URL to open.
        presenter.markAsRead(card.id);
        if (!TextUtils.isEmpty(card.content_url)) {
            UrlSchemeUtils.openUrl(card.content_url, this);
        }
    }
}
