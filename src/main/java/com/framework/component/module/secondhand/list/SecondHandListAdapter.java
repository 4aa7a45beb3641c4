/*
 * Lays out the second-hand list as one flat sequence of rows: an optional community or plate card
 * at position 0, an optional nearby-communities row at position 1, then the searched houses. When
 * recommendations exist, these are followed by a title row, the recommended houses and a closing
 * "no more" row. setListResult stores the result and sets the has* flags for the default list type
 * only. getItemCount, getItemViewType, bindCustomHolder and onItemClick each rebuild the same
 * offsets from those flags, so any change to one must be mirrored in the others. House rows take
 * their title shading from a shared browse history, and clicks record into it before opening house
 * detail, community detail or the plate's web page.
 */
package com.framework.component.module.secondhand.list;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.component.views.webview.WebViewBuilder;
import com.dev.framework.debug.log.LogUtil;
import com.framework.component.analysis.AnalysisTool;
import com.framework.component.module.secondhand.detail.HouseDetailActivity;
import com.framework.component.module.secondhand.history.ListBrowserHistory;
import com.framework.component.ui.pullrefresh.PullBaseAdapter;
import com.framework.component.ui.pullrefresh.PullBaseViewHolder;
import com.framework.component.ui.pullrefresh.PullRecyclerView;
import com.framework.component.ui.pullrefresh.WrapViewHolder;
import com.framework.component.ui.pullrefresh.bean.ListResult;
import com.framework.component.ui.pullrefresh.bean.SecondHandListResultBean;
import com.framework.component.util.CitySwitchTool;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.tenement.bean.ListBean;
import com.cydetec.sh.android.utils.UIUtils;
import com.module.house.community.CommunityDetailActivity;

public class SecondHandListAdapter extends PullBaseAdapter<ListBean>{

    /**
     * Row types for the extra rows; ordinary searched houses use type 1 in the switches below.
     */
    public static final int TYPE_COMMUNITY_CARD = 3;
    private static final int TYPE_NEAR_COMMUNITY = 4;
    private static final int TYPE_NO_MORE = 5;
    private static final int TYPE_RECOMMEND_TITLE = 6;
    private static final int TYPE_RECOMMEND_HOUSE = 7;

    /**
     * Latest accepted result; it stays null until the first setListResult, and the binding and
     * click code dereference it.
     */
    private SecondHandListResultBean resultBean;

    /**
     * Flags are recomputed only for the default list type; otherwise they keep their earlier
     * values, which start as false.
     */
    private boolean hasPropertyCard;
    private boolean hasNearCommunity;
    private boolean hasRecommendHouse;

    private boolean hasPlateCard;

    /**
     * True when the result holds nothing but a property card; it suppresses onLastItemBound on the
     * card.
     */
    private boolean onlyPropertyCard;

    private boolean useSimpleLayout;

    private SecondHandListActivity activity;

    /**
     * Shared second-hand browse history, written on click and read when binding titles.
     */
    private ListBrowserHistory browserHistory;

    public SecondHandListAdapter(PullRecyclerView refreshView, SecondHandListActivity activity) {
        super(refreshView);
        this.activity = activity;
        this.browserHistory = ListBrowserHistory.SECONDHAND;
    }

    @Override
    public int getItemCount() {
        // Adds one row for a card, one for nearby communities, and for recommendations a title,
        // each recommended house and a closing row. For example, a base of 10 with card, nearby
        // and 3 recommendations gives 10+1+1+1+3+1 = 17.
        int count = super.getItemCount();
        if(hasPropertyCard||hasPlateCard){
            count+=1;
        }
        if(hasNearCommunity){
            count += 1;
        }
        if(hasRecommendHouse){
            //房源标题，房源
            count += 1;
            count += resultBean.recommendHouseList.size();
            //底部标识
            count += 1;
        }
        return count;
    }

    @Override
    protected PullBaseViewHolder createItemHolder(ViewGroup parent, int viewType) {
        PullBaseViewHolder holder;
        switch (viewType) {
            case TYPE_COMMUNITY_CARD:
                holder = new SecondHandCommunityCardHolder();
                break;
            case TYPE_NEAR_COMMUNITY:
                holder = new RecommendCommunityViewHolder(activity);
                break;
            case TYPE_NO_MORE:
                View view = UIUtils.inflateView(R.layout
                        .item_no_more_recommend, parent, false);
                holder = new WrapViewHolder(view);
                break;
            case TYPE_RECOMMEND_TITLE:
                holder = new RecommendHouseTitleViewHolder(activity);
                break;
            // Type 1 and TYPE_RECOMMEND_HOUSE both land here; bindHouseItem casts to
            // SecondhandViewHolder and relies on it.
            default:
                SecondhandViewHolder nomalItem = new SecondhandViewHolder(activity);
                nomalItem.setUseSimpleLayout(useSimpleLayout);
                holder = nomalItem;
                break;
        }
        return holder;
    }

    @Override
    protected boolean bindCustomHolder(PullBaseViewHolder holder, int dataPosition, int itemType) {
        // Shift past the top card and the nearby row to get the index into the house list.
        int position = dataPosition; // 数据表对应的位置
        if(hasPropertyCard||hasPlateCard){
            position -= 1;
        }
        // The nearby row shifts only rows after index 1, e.g. with card and nearby, dataPosition 2
        // becomes house 0.
        if(hasNearCommunity&&dataPosition > 1){
            position -= 1;
        }
        switch (itemType) {
            case 1:
                // Out-of-range positions are logged and left unbound instead of throwing.
                if (position >= getData().size()) {
                    LogUtil.logDebug("条目位置判断失误");
                    break;
                }
                bindHouseItem(holder, getData().get(position));
                //最后一个且不展示推荐信息
                if (!hasRecommendHouse && position == getData().size() - 1) {
                    holder.onLastItemBound();
                }
                break;
            case TYPE_COMMUNITY_CARD:
                if(hasPropertyCard){
                    holder.bindData(resultBean.property);
                }else if(hasPlateCard){
                    holder.bindData(resultBean.plateInfo);
                }

                // The card is treated as the last item unless it is the only content.
                if (!onlyPropertyCard) {
                    holder.onLastItemBound();
                }
                break;
            case TYPE_NEAR_COMMUNITY:
                holder.bindData(resultBean.nearPropertyList);
                break;
            case TYPE_NO_MORE:

                break;
            case TYPE_RECOMMEND_TITLE:
                // The title gets 0 when the search found no houses and 1 otherwise.
                if (resultBean.getList().size() == 0) {
                    holder.bindData(0);
                } else {
                    holder.bindData(1);
                }
                break;
            case TYPE_RECOMMEND_HOUSE:
                // Skips the title row and the searched houses. With a card, 5 houses and no nearby
                // row, position 7 becomes 6, then 6-1-5 = 0, the first recommendation.
                position = position - 1 - resultBean.getList().size();
                if (position >= resultBean.recommendHouseList.size()) {
                    LogUtil.logDebug("条目位置判断失误");
                    break;
                }
                bindHouseItem(holder, resultBean.recommendHouseList.get(position));
                break;
            default:
                //不支持的条目类型
                break;
        }

        return true;
    }

    private void bindHouseItem(PullBaseViewHolder holder, ListBean bean) {
        SecondhandViewHolder nomalItem = (SecondhandViewHolder) holder;
        nomalItem.bindData(bean);
        // Houses already in the browse history get the light title, the rest the dark one.
        if (browserHistory.contain(bean.houseSellId)) {
            nomalItem.setTitleLight();
        } else {
            nomalItem.setTitleDark();
        }
    }

    @Override
    public void setListResult(@NonNull ListResult<ListBean> data) {
        // Other result types show the network error and keep the previous data and flags.
        if(!(data instanceof SecondHandListResultBean)){
            activity.showNetworkError2();
            return;
        }

        this.resultBean = (SecondHandListResultBean) data;
        // resultBean is stored before super so any callbacks triggered there already see the new
        // result.
        super.setListResult(data);

        if(activity.isDefaultType()){
            hasPropertyCard = resultBean.property != null;
            hasRecommendHouse = !(resultBean.recommendHouseList == null ||resultBean.recommendHouseList.size() == 0);
            hasNearCommunity = !(resultBean.nearPropertyList == null ||resultBean.nearPropertyList.size() == 0);
            hasPlateCard = resultBean.plateInfo != null;

            LogUtil.logFormat("showCommunityCard: %b;recommendHouse: %b;recommendCommunity: %b;plate:",hasPropertyCard,hasRecommendHouse,hasNearCommunity,hasPlateCard);

            // Paging stops once recommendations or nearby communities are appended, since they
            // come after the full list.
            setLoadMoreEnabled(!(hasRecommendHouse || hasNearCommunity));

            // The bottom line is drawn only when the list ends with a plain house row.
            activity.setBottomLineVisible((!hasRecommendHouse) && (!hasNearCommunity));

            checkOnlyPropertyCard();
        }


        notifyDataSetChanged();
    }

    private void checkOnlyPropertyCard() {
        // Nothing but a property card: the empty view is shown, but showList keeps the list
        // visible so the card stays on screen.
        onlyPropertyCard = resultBean.getList().size() == 0
                && !hasRecommendHouse
                && !hasNearCommunity
                && resultBean.property != null;
        // ----------------------------------------------------------------  没有推荐项目，只有一个小区卡片的时候   -------------------------------------
        if (onlyPropertyCard) {

            onlyPropertyCard = true;
            activity.showEmpty();
            refreshView.showList();
            activity.setBottomLineVisible(false);// 隐藏底部分割线
        }
    }

    @Override
    public int getItemViewType(int position) {
        int viewType = super.getItemViewType(position);


        // Checks run in order: card at 0, nearby at 1, then the recommendation layout. Without
        // recommendations, the base type is kept.
        if((position == 0)&&(hasPropertyCard || hasPlateCard)){
            viewType = TYPE_COMMUNITY_CARD;
        }else if(hasNearCommunity&&position == 1){
            viewType = TYPE_NEAR_COMMUNITY;
        }else if (hasRecommendHouse) {
            viewType = getRecommendViewType(position);
        }
        return viewType;
    }

    private int getRecommendViewType(int position) {
        int viewType;
        // The last row of a recommendation layout is the "no more" row.
        if(position == getItemCount() -1){//最后一项，显示没有更多推荐
            viewType = TYPE_NO_MORE;
        }else {
            //去除顶部卡片
            int dataPosition = position;
            if(hasPropertyCard|| hasPlateCard){
                dataPosition-=1;
            }
            if(hasNearCommunity&&position > 1){
                dataPosition-=1;
            }
            // With a card and 5 houses, position 6 gives dataPosition 5, which is the title;
            // position 7 gives 6, a recommended house.
            if (dataPosition < resultBean.getList().size()) {//判断是普通房源还是推荐房源项目
                viewType = 1;
            } else {
                if (dataPosition - resultBean.getList().size() == 0) {
                    viewType = TYPE_RECOMMEND_TITLE;
                } else {
                    viewType = TYPE_RECOMMEND_HOUSE;
                }
            }

        }
        return viewType;
    }

    public void setUseSimpleLayout(boolean useSimpleLayout) {
        this.useSimpleLayout = useSimpleLayout;
    }

    public void openCommunityDetail(){
        // Requires a property card; it opens detail only when the property number is non-empty,
        // passing number and name as extras.
        if(!TextUtils.isEmpty(resultBean.property.propertyNo)){
            Intent intent = new Intent(activity, CommunityDetailActivity.class);
            intent.putExtra("propertyNo", resultBean.property.propertyNo);
            intent.putExtra("propertyName",resultBean.property.propertyName);
            activity.startActivity(intent);
        }
    }



    public void onItemClick(View view, int dataPosition) {
        // Uses the same type lookup and offsets as binding, so a click resolves to the row that
        // was drawn.
        int viewType = getItemViewType(dataPosition);
        int position = dataPosition;
        if(hasPropertyCard||hasPlateCard){
            position -= 1;
        }
        if(hasNearCommunity&&dataPosition > 1){
            position -= 1;
        }
        switch (viewType) {
            case 1:
                if (position >= getData().size()) {
                    LogUtil.logDebug("条目位置判断失误");
                    break;
                }
                ListBean bean = getData().get(position);
                // The visit is recorded before opening detail, so the title turns light when
                // onResume rebinds.
                browserHistory.record(bean.houseSellId);
                Intent intent = new Intent(activity, HouseDetailActivity.class);
                intent.putExtra("houseSellId", bean.houseSellId);
                AnalysisTool.getInstance().onCityEvent(UIUtils.getContext(), "SecondHand_Detail_" + CitySwitchTool
                        .getCityCode());

                activity.startActivity(intent);

                break;

            case TYPE_COMMUNITY_CARD:
                // 有小区卡片或只有小区卡片时进入小区详情，否则打开板块的网页
                if(hasPropertyCard || onlyPropertyCard){
                    openCommunityDetail();

                }else if(hasPlateCard){
                    WebViewBuilder webViewBuilder = new WebViewBuilder(activity);
                    webViewBuilder.show(resultBean.plateInfo.wapUrl);
                }

                break;
            case TYPE_RECOMMEND_HOUSE:
                // Same offset as binding: skips the title row and the searched houses.
                int recommendPosition = position - 1 - resultBean.getList().size();
                if (recommendPosition >= resultBean.recommendHouseList.size()) {
                    LogUtil.logDebug("条目位置判断失误");
                    break;
                }
                ListBean recommendBean = resultBean.recommendHouseList.get(recommendPosition);
                browserHistory.record(recommendBean.houseSellId);
                Intent recommendIntent = new Intent(activity, HouseDetailActivity.class);
                recommendIntent.putExtra("houseSellId", recommendBean.houseSellId);

                AnalysisTool.getInstance().onCityEvent(UIUtils.getContext(), "SecondHand_Detail_" + CitySwitchTool.getCityCode());
                activity.startActivity(recommendIntent);
                break;
            default:
                break;
        }
    }

}
