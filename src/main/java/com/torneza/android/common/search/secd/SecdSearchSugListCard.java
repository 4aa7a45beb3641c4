/*
 * Shows a second-hand house search card with subscribed searches on top and past searches below,
 * each group under its own header. setHistory stores the requests and renders them; when the user
 * is logged in, subscriptions for the current city are fetched, and a non-empty answer is placed
 * above the history rows, cut to three unless the list is expanded. The subscribe header's icon
 * toggles between showSubscribes and collapse through SecdSugCardListenerAdapter, which holds this
 * card and reads its historyItems, histories and expanded fields. visibleCount tracks how many
 * leading rows belong to the subscribe part.
 */
package com.torneza.android.common.search.secd;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.torneza.android.MyApplication;
import com.torneza.android.R;
import com.torneza.android.common.detail.card.BaseCard;
import com.torneza.bean.ApiRequest.SecondHandHosueListRequest;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.config.CityConfigCacheHelper;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.middlewarelibrary.util.CollectionUtils;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.net.Service.NetApiService;
import com.torneza.net.Service.NetApiService$SecondHouse;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class SecdSearchSugListCard extends BaseCard {

    public static final int TYPE_HISTORY = 100;
    public static final int TYPE_SUBSCRIBE = 101;
    public static final int TYPE_TITLE = 102;
    public static final int TYPE_MORE = 103;

    /**
     * Number of subscribe rows shown while collapsed. It is also the threshold above which the
     * header keeps its icon.
     */
    private static final int MAX_VISIBLE_SUBSCRIBES = 3;
    private RecyclerView recyclerView;
    private List<SearchItemBean> historyItems;
    /**
     * Set only from a non-empty network answer and never cleared, so a later empty answer leaves
     * the previous subscriptions here.
     */
    List<SearchItemBean> subscribeItems;
    private SearchItemTitleBean historyTitle = new SearchItemTitleBean(UIUtils.getString(R.string.secd_top_title_history), TYPE_TITLE, R.drawable.ic_house_icon_small);
    /**
     * Reports TYPE_MORE on a click. Its icon is set to 0 when all subscriptions fit, and it is
     * restored in collapse when they do not.
     */
    SearchItemTitleBean subscribeTitle = new SearchItemTitleBean(UIUtils.getString(R.string.secd_title_source), TYPE_MORE, R.drawable.ic_house_subscribe);
    /**
     * True after showSubscribes. The click adapter sets it back to false just before it calls
     * collapse.
     */
    boolean expanded = false;

    SecdSearchSugAdapter adapter;
    SecdSearchSugListCard.OnSubscribeResultListener subscribeListener;

    /**
     * Number of leading rows in the subscribe part, set by showSubscribes, by collapse and by the
     * network answer. Example: a header plus three rows gives 4.
     */
    int visibleCount;
    /** The requests behind the history rows, in row order. */
    List<SecondHandHosueListRequest> histories;

    public SecdSearchSugListCard(Context context, @NonNull ViewGroup parent, boolean attachToRoot, SecdSearchSugListCard.OnHistoryItemClickListener listener) {
        super(context, parent, attachToRoot);
        adapter = new SecdSearchSugAdapter((BaseActivity) getContext(), null, listener);
        recyclerView.setAdapter(adapter);
        // Links the listener back to this card so that clicks can reach its fields.
        if (listener instanceof SecdSugCardListenerAdapter) {
            ((SecdSugCardListenerAdapter) listener).card = this;
        }
    }

    public void setHistory(List<SecondHandHosueListRequest> histories) {
        this.histories = histories;
        renderHistory(histories);
    }

    /**
     * Asks again for the subscribed searches; may be called off the main thread.
     */
    public void reLoadRecommend() {
        // Posting to the view's queue runs renderHistory on the main thread, with the requests
        // from the last setHistory call.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                renderHistory(histories);
            }
        });
    }

    public void showSubscribes() {
        List<Object> itemsBeanList = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(subscribeItems)) {
            subscribeTitle.setIconResId(0);
            itemsBeanList.add(subscribeTitle);
            itemsBeanList.addAll(subscribeItems);
        }
        // Counted before the history rows are appended. Example: a header and five subscriptions
        // give 6; with no subscriptions it is 0.
        visibleCount = itemsBeanList.size();
        if (CollectionUtils.isNotEmpty(historyItems)) {
            itemsBeanList.add(historyTitle);
            itemsBeanList.addAll(historyItems);
        }

        adapter.setItems(itemsBeanList);
        expanded = true;
    }

    /**
     * With subscribes, shows the header, at most three subscribe rows, then history. Otherwise
     * keeps only the first visibleCount rows as a subList view of the previous list. With
     * visibleCount 0 the list becomes empty.
     */
    public void collapse() {
        if (CollectionUtils.isNotEmpty(subscribeItems)) {
            // Example: four subscriptions restore the icon and show the header plus three rows, so
            // visibleCount is 4. With three or fewer, the icon is left as it was.
            if (subscribeItems.size() > MAX_VISIBLE_SUBSCRIBES) {
                subscribeTitle.setIconResId(R.drawable.ic_house_subscribe);
            }
            List<Object> collapsedItems = new ArrayList<>();
            collapsedItems.add(subscribeTitle);
            collapsedItems.addAll(subscribeItems.subList(0, Math.min(MAX_VISIBLE_SUBSCRIBES, subscribeItems.size())));
            visibleCount = collapsedItems.size();
            if (CollectionUtils.isNotEmpty(historyItems)) {
                collapsedItems.add(historyTitle);
                collapsedItems.addAll(historyItems);
            }
            adapter.setItems(collapsedItems);
            return;
        }
        List<Object> itemsBeanList = adapter.getItems();
        if (CollectionUtils.isNotEmpty(itemsBeanList)) {
            if (itemsBeanList.size() > visibleCount) {
                itemsBeanList = itemsBeanList.subList(0, visibleCount);
                adapter.setItems(itemsBeanList);
            }
        }
    }

    public void setSubscribeResultListener(SecdSearchSugListCard.OnSubscribeResultListener listener) {
        this.subscribeListener = listener;
    }

    public boolean hasSubscribes() {
        return CollectionUtils.isNotEmpty(subscribeItems);
    }

    public int getVisibleCount() {
        return visibleCount;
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

    /**
     * Maps each request to one bean, in order. The title becomes the text, the tags are set only
     * when non-empty, the request's toString becomes the condition, and the type is TYPE_HISTORY.
     */
    private List<SearchItemBean> buildItems(List<SecondHandHosueListRequest> histories) {
        List<SearchItemBean> items = new ArrayList<>();
        for (SecondHandHosueListRequest history : histories) {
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

    private void renderHistory(List<SecondHandHosueListRequest> histories) {
        final List<Object> itemsBeanList = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(histories)) {
            itemsBeanList.add(historyTitle);
            historyItems = buildItems(histories);
            itemsBeanList.addAll(historyItems);
        }

        // When logged in, the adapter keeps its previous rows until the answer arrives, and then
        // shows the subscriptions above the history built here. Logged-out users get only the
        // history rows.
        if (MyApplication.getInstance().isLogin()) {
            APIService.createService(NetApiService$SecondHouse.class)
                    .getSubscribeCondition(CityConfigCacheHelper.getInstance().getCurrentCityId(), 20, 0)
                    .enqueue(new LinkCallbackAdapter<BaseResultDataInfo<SubscribeListBean>>() {
                @Override
                public void onResponse(BaseResultDataInfo<SubscribeListBean> response, Response<?> rawResponse, Throwable error) {
                    super.onResponse(response, rawResponse, error);
                    // A null answer, missing data or an empty list shows only the history rows,
                    // and subscribeListener is not called.
                    if (response != null && response.getData() != null && CollectionUtils.isNotEmpty(response.getData().getItems())) {
                        subscribeItems = response.getData().getItems();
                        List<Object> items = new ArrayList<>();
                        // Example: two subscriptions clear the icon and all of them show. Five
                        // leave the icon as it is, and when collapsed only the first three follow
                        // the header, giving a visibleCount of 4.
                        if (subscribeItems.size() <= MAX_VISIBLE_SUBSCRIBES) {
                            subscribeTitle.setIconResId(0);
                        }
                        items.add(subscribeTitle);

                        if (expanded || subscribeItems.size() <= MAX_VISIBLE_SUBSCRIBES) {
                            items.addAll(subscribeItems);
                        } else {
                            for (int i = 0; i < MAX_VISIBLE_SUBSCRIBES; i++) {
                                items.add(subscribeItems.get(i));
                            }
                        }

                        visibleCount = items.size();
                        // itemsBeanList is final so that the callback can append the history rows
                        // built before the request.
                        items.addAll(itemsBeanList);
                        adapter.setItems(items);

                        if (subscribeListener != null) {
                            // The listener is told only of a non-empty result.
                            subscribeListener.onResult(true);
                        }
                    } else {
                        adapter.setItems(itemsBeanList);
                    }
                }
            });
        } else {
            adapter.setItems(itemsBeanList);
        }

    }

    /**
     * Receives the clicked row's bean as condition, its adapter position and the type stored in
     * that bean.
     */
    public interface OnHistoryItemClickListener {
        void onItemClick(Object condition, int position, int type);
    }

    public interface OnSubscribeResultListener {
        void onResult(boolean hasData);
    }

    /**
     * The search screen's side of the subscribe result.
     */
    public abstract static class SubscribeResultListener implements OnSubscribeResultListener {
        @Override
        public void onResult(boolean hasData) {
            onDataTransFinish(hasData);
        }

        public abstract void onDataTransFinish(boolean hasSubscribe);
    }

    /**
     * Turns the card's row clicks into the search screen's actions: a history row opens the list of
     * its request, a subscribe row its saved search, the subscribe header's icon shows or hides the
     * rest of the subscribes.
     */
    public abstract static class SecdSugCardListenerAdapter implements OnHistoryItemClickListener {
        SecdSearchSugListCard card;

        @Override
        public void onItemClick(Object condition, int position, int type) {
            if (card == null) {
                return;
            }
            switch (type) {
                case TYPE_HISTORY:
                    // The clicked bean's identity index among historyItems selects the request at
                    // the same index in histories. The adapter position is not used here, because
                    // it also counts the header rows.
                    int index = card.historyItems == null ? -1 : card.historyItems.indexOf(condition);
                    if (index >= 0 && card.histories != null && index < card.histories.size()) {
                        openSearchResultList(card.histories.get(index));
                    }
                    break;
                case TYPE_SUBSCRIBE:
                    gotoSearchHouseActivity((SearchItemBean) condition);
                    break;
                case TYPE_MORE:
                    // expanded is reset here and not in collapse, so calling collapse from
                    // anywhere else leaves the flag unchanged.
                    if (card.expanded) {
                        card.expanded = false;
                        card.collapse();
                    } else {
                        card.showSubscribes();
                    }
                    break;
                // TYPE_TITLE, the history header's type, ends up here and does nothing.
                default:
                    break;
            }
        }

        public abstract void gotoSearchHouseActivity(SearchItemBean item);

        public abstract void openSearchResultList(SecondHandHosueListRequest request);

        public abstract void closePage();
    }
}
