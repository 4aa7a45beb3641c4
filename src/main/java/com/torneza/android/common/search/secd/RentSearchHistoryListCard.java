/*
 * Shows past rent-house search requests in a card, as one header row followed by one row per
 * request. The constructor builds the adapter with the given click listener and, when that
 * listener is a RentSearchListenerAdapter, links it back to this card. showHistory then stores the
 * requests and builds the rows. On a click, the listener finds the clicked row's index among the
 * card's rows and opens the request at the same index, so the mapping depends on items and
 * histories being built from the same list.
 */
package com.torneza.android.common.search.secd;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.torneza.android.R;
import com.torneza.android.common.detail.card.BaseCard;
import com.torneza.bean.ApiRequest.RentHouseListRequest;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.util.CollectionUtils;
import com.torneza.middlewarelibrary.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class RentSearchHistoryListCard extends BaseCard {
    public static final int TYPE_HISTORY = 100;
    public static final int TYPE_TITLE = 102;
    private RecyclerView recyclerView;
    private List<SearchItemBean> items;
    /**
     * Built once per card, so the header text is read from resources at construction.
     */
    private SearchItemTitleBean titleItem = new SearchItemTitleBean(UIUtils.getString(R.string.secd_top_title_history), TYPE_TITLE, R.drawable.ic_house_icon_small);

    private SecdSearchSugAdapter adapter;
    /** The requests behind the history rows, in row order. */
    private List<RentHouseListRequest> histories;

    public RentSearchHistoryListCard(Context context, @NonNull ViewGroup parent, boolean attachToRoot, SecdSearchSugListCard.OnHistoryItemClickListener listener) {
        super(context, parent, attachToRoot);
        adapter = new SecdSearchSugAdapter((BaseActivity) getContext(), null, listener);
        recyclerView.setAdapter(adapter);
        if (listener instanceof RentSearchListenerAdapter) {
            ((RentSearchListenerAdapter) listener).card = this;
        }
    }

    public void showHistory(List<RentHouseListRequest> histories) {
        this.histories = histories;
        List<Object> itemsBeanList = new ArrayList<>();
        // With a null or empty list, no header is added and the adapter gets an empty list, which
        // clears the card. items then keeps the rows from the last non-empty call.
        if (CollectionUtils.isNotEmpty(histories)) {
            itemsBeanList.add(titleItem);
            items = buildItems(histories);
            itemsBeanList.addAll(items);
        }

        adapter.setItems(itemsBeanList);
    }

    @Override
    protected void initViews(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.rl_secd_search_sug);
        LinearLayoutManager mgr = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mgr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ro_rent_card_search_history;
    }

    private List<SearchItemBean> buildItems(List<RentHouseListRequest> histories) {
        List<SearchItemBean> items = new ArrayList<>();
        for (RentHouseListRequest history : histories) {
            SearchItemBean bean = new SearchItemBean();
            bean.setText(history.getTitle());
            if (!TextUtils.isEmpty(history.getEditionsHistroy())) {
                bean.setEditionsHistory(history.getEditionsHistroy());
            }
            bean.setCondition(history.toString());
            bean.setType(TYPE_HISTORY);
            items.add(bean);
        }
        return items;
    }

    /**
     * Turns a click on a history row into the search screen's opening of that request's list.
     */
    public abstract static class RentSearchListenerAdapter implements SecdSearchSugListCard.OnHistoryItemClickListener {
        RentSearchHistoryListCard card;

        @Override
        public void onItemClick(Object condition, int position, int type) {
            // Header rows and rows of any other type are ignored; only TYPE_HISTORY rows map to a
            // request.
            if (card == null || type != TYPE_HISTORY || card.items == null) {
                return;
            }
            // SearchItemBean does not override equals, so indexOf matches only the same object
            // that buildItems produced. A bean from an older build gives -1, and nothing opens.
            int index = card.items.indexOf(condition);
            if (index >= 0 && card.histories != null && index < card.histories.size()) {
                openSearchResultList(card.histories.get(index));
            }
        }

        public abstract void closePage();

        public abstract void openSearchResultList(RentHouseListRequest request);
    }
}
