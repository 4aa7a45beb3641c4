/*
 * Adapts a rental search result to a pull-to-refresh list. setListResult stores the
 * TenementListResultBean and derives the hasNearProperty and hasRecommendRent flags. getItemCount,
 * getItemViewType and resolveViewType then use those flags to decide what each position shows.
 * Nearby communities collapse the whole list into one community row. Recommended rentals instead
 * add a title row, the recommendations and a closing no-more row after the primary listings.
 * Binding and clicks map recommendation positions back to list indexes, and use
 * ListBrowserHistory.RENT to gray out visited listings and to record new visits.
 */
package com.framework.component.module.rent.adapter;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import com.bean.TenementListResultBean;
import com.dev.framework.debug.log.LogUtil;
import com.framework.component.analysis.AnalysisTool;
import com.framework.component.module.rent.Holder.TenementViewHolder;
import com.framework.component.module.secondhand.history.ListBrowserHistory;
import com.framework.component.module.secondhand.list.RecommendCommunityViewHolder;
import com.framework.component.module.secondhand.list.RecommendHouseTitleViewHolder;
import com.framework.component.ui.pullrefresh.PullBaseAdapter;
import com.framework.component.ui.pullrefresh.PullBaseViewHolder;
import com.framework.component.ui.pullrefresh.PullRecyclerView;
import com.framework.component.ui.pullrefresh.WrapViewHolder;
import com.framework.component.ui.pullrefresh.bean.ListResult;
import com.framework.component.util.CitySwitchTool;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.tenement.bean.ListBean;
import com.cydetec.sh.android.utils.UIUtils;
import com.module.house.rent.detail.RentDetailActivity;
import com.module.house.rent.list.TenementListActivity;

public class TenementListAdapter extends PullBaseAdapter<ListBean> {
    private TenementListActivity activity;
    TenementListResultBean resultBean;
    /**
     * Shared rent browsing history: bindTenement reads it to choose the title color, and
     * onItemClick records into it before opening a detail page.
     */
    private final ListBrowserHistory browserHistory;
    /**
     * True when the last result had a non-empty nearPropertyList; it overrides everything else, so
     * the list shows a single community row.
     */
    private boolean hasNearProperty;
    /**
     * True when the last result had a non-empty recommendRentList; it appends the title,
     * recommendation and no-more rows after the primary listings.
     */
    private boolean hasRecommendRent;

    /**
     * Custom row types; the primary listing row is handled as type 1 in binding, resolving and
     * clicks.
     */
    private static final int TYPE_RECOMMEND_COMMUNITY = 3;
    private static final int TYPE_NO_MORE_RECOMMEND = 4;
    private static final int TYPE_RECOMMEND_TITLE = 5;
    private static final int TYPE_RECOMMEND_RENT = 6;

    public TenementListAdapter(PullRecyclerView pullRecyclerView, TenementListActivity activity) {
        super(pullRecyclerView);
        this.activity = activity;
        browserHistory = ListBrowserHistory.RENT;
    }

    /**
     * Only a TenementListResultBean updates state; any other ListResult only triggers the refresh
     * below. The empty view is shown, and load-more kept on, only when neither recommendation list
     * is present, so a page with recommendations ends paging.
     */
    @Override
    public void setListResult(@NonNull ListResult<ListBean> listResult) {
        if (listResult instanceof TenementListResultBean) {
            resultBean = (TenementListResultBean) listResult;
            super.setListResult(listResult);
            hasNearProperty = resultBean.nearPropertyList != null
                    && resultBean.nearPropertyList.size() != 0;
            LogUtil.logDebugFormat("recommendCommunity:%b", hasNearProperty);
            hasRecommendRent = resultBean.recommendRentList != null
                    && resultBean.recommendRentList.size() != 0;
            LogUtil.logDebugFormat("recommendRentHouse:%b", hasRecommendRent);
            boolean emptyListVisible = !hasRecommendRent && !hasNearProperty;
            activity.setEmptyViewVisible(emptyListVisible);
            setLoadMoreEnabled(!hasNearProperty && !hasRecommendRent);

        }
        // Runs even when the result was ignored, since the flags can change the item count and
        // every view type.
        notifyDataSetChanged();
    }

    /**
     * TYPE_RECOMMEND_RENT and the primary type both fall to the default branch, so both get a
     * TenementViewHolder, which the cast in bindTenement relies on.
     */
    @Override
    protected PullBaseViewHolder createItemHolder(ViewGroup parent, int viewType) {
        PullBaseViewHolder holder;
        switch (viewType) {
            case TYPE_RECOMMEND_COMMUNITY:
                holder = new RecommendCommunityViewHolder(activity, 1);
                break;
            case TYPE_NO_MORE_RECOMMEND:
                holder = new WrapViewHolder(
                        UIUtils.inflateView(
                                R.layout.item_no_more_recommend,
                                parent,
                                false));
                break;
            case TYPE_RECOMMEND_TITLE:
                holder = new RecommendHouseTitleViewHolder(activity);
                break;
            default:
                holder = new TenementViewHolder(activity);

        }
        return holder;
    }

    /**
     * Out-of-range indexes are logged and the row is left unbound rather than throwing; the method
     * returns true in every case.
     */
    @Override
    protected boolean bindCustomHolder(PullBaseViewHolder holder, int position, int viewType) {
        switch (viewType) {
            case 1:
                if (position >= getItems().size()) {
                    LogUtil.logPlain("条目位置判断失误");
                    break;
                }
                bindTenement(getItems().get(position), holder);
                // The divider is dropped on the final primary row only when no recommendation
                // block follows it.
                if (!hasRecommendRent && position == getItems().size() - 1) {
                    holder.onLastItemBound();
                }
                break;
            case TYPE_RECOMMEND_COMMUNITY:
                holder.bindData(resultBean.nearPropertyList);
                break;
            case TYPE_RECOMMEND_TITLE:
                // The title row is bound with 2 when the primary list is empty and with 3
                // otherwise.
                if (resultBean.getList().size() == 0) {
                    holder.bindData(Integer.valueOf(2));
                } else {
                    holder.bindData(Integer.valueOf(3));
                }
                break;
            case TYPE_RECOMMEND_RENT:
                // Recommendations follow the primary listings plus one title row, so both are
                // subtracted: with 3 listings, position 4 gives i = 4 - 1 - 3 = 0.
                int i = position - 1 - resultBean.getList().size();
                if (i >= resultBean.recommendRentList.size()) {
                    LogUtil.logPlain("条目位置判断失误");
                    break;
                }
                bindTenement(resultBean.recommendRentList.get(i), holder);
                break;
        }
        return true;
    }

    /**
     * Sets the title dark when the id is not in the history; that branch is needed because
     * recycled holders may still be gray from an earlier row.
     */
    private void bindTenement(ListBean listBean, PullBaseViewHolder holder) {
        TenementViewHolder holder1 = (TenementViewHolder) holder;
        holder1.bindData(listBean);
        if (browserHistory.contain(listBean.houseRentId)) {
            holder1.markBrowsed();
        } else {
            holder1.markUnbrowsed();
        }
    }

    /**
     * With recommendations present, one title row, one row per recommendation and one no-more row
     * are added to the base count: 4 recommendations add 6 rows. Nearby communities replace the
     * whole count with 1.
     */
    @Override
    public int getItemCount() {
        int count = super.getItemCount();
        if (hasRecommendRent) {
            // 分隔标题的条目
            count++;
            count += resultBean.recommendRentList.size();
            // 无更多条目提示
            count++;
        }
        return hasNearProperty ? 1 : count;
    }

    @Override
    public int getItemViewType(int position) {
        int viewType = super.getItemViewType(position);
        if (hasNearProperty) {
            viewType = TYPE_RECOMMEND_COMMUNITY;
        } else if (hasRecommendRent) {
            viewType = resolveViewType(position);
        }
        return viewType;
    }

    /**
     * The last position is checked first, so the no-more row wins. With 3 listings, positions 0 to
     * 2 are type 1, position 3 is the title, and later positions are recommendations up to
     * getItemCount() - 1, which is the no-more row.
     */
    private int resolveViewType(int position) {
        // 位置判断使用相对顺序
        if (position == getItemCount() - 1) {
            return TYPE_NO_MORE_RECOMMEND;
        } else if (position < resultBean.getList().size()) {
            return 1;
        } else if (position - resultBean.getList().size() == 0) {
            return TYPE_RECOMMEND_TITLE;
        } else {
            return TYPE_RECOMMEND_RENT;
        }
    }

    /**
     * Only primary and recommended listing rows react to taps. Both paths log an analytics event
     * tagged with the city code, record the listing as browsed, and start RentDetailActivity with
     * the rent id under the extra key houseSellId.
     */
    public void onItemClick(View view, int position) {
        switch (getItemViewType(position)) {
            case 1:
                if (position >= getItems().size()) {
                    LogUtil.logPlain("条目位置判断失误");
                    break;
                }
                ListBean bean = getItems().get(position);
                AnalysisTool.getInstance().onCityEvent(UIUtils.getContext(), "Rent_Detail_" + CitySwitchTool.getCityCode());
                // Recording before leaving means the row is bound gray the next time it is shown.
                browserHistory.record(bean.houseRentId);
                Intent intent = new Intent(activity, RentDetailActivity.class);
                intent.putExtra("houseSellId", bean.houseRentId);
                activity.startActivity(intent);
                break;
            case TYPE_RECOMMEND_RENT:
                int i = position - 1 - resultBean.getList().size();
                if (i >= resultBean.recommendRentList.size()) {
                    LogUtil.logPlain("条目位置判断失误");
                    break;
                }
                bean = resultBean.recommendRentList.get(i);
                AnalysisTool.getInstance().onCityEvent(UIUtils.getContext(), "Rent_Detail_" + CitySwitchTool.getCityCode());
                browserHistory.record(bean.houseRentId);
                intent = new Intent(activity, RentDetailActivity.class);
                intent.putExtra("houseSellId", bean.houseRentId);
                activity.startActivity(intent);
                break;
        }
    }
}
