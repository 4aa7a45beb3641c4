/*
 * Shows a community's navigation entries as a grid of icon-and-title cells and routes a tap on a
 * cell to a screen chosen from that entry's action URL. bindData takes the entry list and the
 * basic info from the detail bean and gives the list to NavigationAdapter, which shows at most
 * eight cells. It also installs a click listener that logs the tap and passes the URL to
 * handleUrl. handleUrl reads the location and agent fields at tap time, so setLocation and
 * setAgentInfo must run before a tap for the map and contact entries to act. The card's context
 * must be a BaseActivity, since every branch of handleUrl casts it.
 */
package com.torneza.android.community.view.card;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torneza.android.R;
import com.torneza.android.common.detail.model.LocationBean;
import com.torneza.android.common.dialog.DefaultAgentDialog;
import com.torneza.android.community.dialog.AdviceAgentDialog;
import com.torneza.android.community.model.CommunityBasicInfoBean;
import com.torneza.android.community.model.CommunityDetailFirstPartBean;
import com.torneza.android.community.model.CommunityNavigationBean;
import com.torneza.android.community.view.OnViewStateChangedListener;
import com.torneza.android.house.HouseNearbyPoiSearchActivity;
import com.torneza.android.secondhouse.view.BaseViewCard;
import com.torneza.bean.CommunityLocationInfo;
import com.torneza.bean.HouseAgentInfo;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.statistics.LJAnalyticsUtils;
import com.torneza.statistics.DigStatistics.DigUploadHelper;
import com.torneza.util.UrlSchemeUtils;
import com.torneza.view.MyGridView;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.List;

public class CommunityNavigationCard extends BaseViewCard<CommunityDetailFirstPartBean>
        implements OnViewStateChangedListener {

    private LocationBean locationBean;
    private CommunityLocationInfo locationInfo;
    private HouseAgentInfo agentInfo;
    private CommunityBasicInfoBean basicInfo;

    @Bind(R.id.rl_nagigation_gv)
    MyGridView mGvStrategy;

    public CommunityNavigationCard(Context context) {
        super(context);
    }

    public CommunityNavigationCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommunityNavigationCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void bindViews(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_community_detail_navigation;
    }

    public void setLocation(LocationBean locationBean, CommunityLocationInfo locationInfo) {
        this.locationBean = locationBean;
        this.locationInfo = locationInfo;
    }

    public void setAgentInfo(HouseAgentInfo agentInfo) {
        this.agentInfo = agentInfo;
    }

    @Override
    public void bindData(CommunityDetailFirstPartBean bean) {
        // The adapter and the click listener share this one list, so a position reported to the
        // listener indexes straight into it. A null list gives zero cells and therefore no clicks.
        final List<CommunityNavigationBean> nav = bean.nav;
        // Kept in a field because the contact dialog in handleUrl needs it at tap time.
        basicInfo = bean.basic_info;

        NavigationAdapter adapter = new NavigationAdapter(getContext(), nav);
        mGvStrategy.setAdapter(adapter);

        mGvStrategy.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions never pass the adapter's eight-cell cap, so get(position) stays in
                // range. A null entry is ignored without logging.
                if (nav.get(position) != null) {
                    DigUploadHelper.uploadLocatedEventWithExtra("xqxq_sub_channel",
                            nav.get(position).getAction_url());
                    handleUrl(nav.get(position).getAction_url());
                }
            }
        });
    }

    private void handleUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            // Matching uses contains, so a URL holding one of these scheme strings anywhere, for
            // example followed by a query, still takes the special branch rather than being opened
            // generically.
            if (url.contains("cydetec://location/community")) {
                // Without coordinates the tap does nothing. locationInfo may still be null and is
                // put into the bundle as it is.
                if (locationBean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("info", locationInfo);
                    bundle.putDouble("LONGITUDE", locationBean.getBaidu_lo());
                    bundle.putDouble("LATITUDE", locationBean.getBaidu_la());
                    ((BaseActivity) getContext()).goToOthers(HouseNearbyPoiSearchActivity.class, bundle);
                }
            } else if (url.contains("cydetec://jingjiren/contact_way")) {
                // Only an agent with a non-null ucid gets the advice dialog. A missing agent or
                // ucid falls back to the default dialog.
                if (agentInfo != null && agentInfo.agent_ucid != null) {
                    AdviceAgentDialog dialog = AdviceAgentDialog.newInstance(agentInfo, basicInfo);
                    dialog.show(((BaseActivity) getContext()).getFragmentManager(), "contact_agent_dialog_tag");
                } else {
                    DefaultAgentDialog dialog = DefaultAgentDialog.newInstance();
                    dialog.show(((BaseActivity) getContext()).getFragmentManager(), "default_agent_dialog_tag");
                }
            } else {
                // Any other non-empty URL goes to the generic scheme handler. An empty or null URL
                // is dropped by the outer check.
                UrlSchemeUtils.openUrl(url, (BaseActivity) getContext());
            }
        }
    }

    @Override
    public void onViewStateChanged(int id, boolean isVis) {
        // Logs a visibility change by passing the view id to the upload helper as its event code.
        // The visibility flag is not used.
        DigUploadHelper.uploadEventByCode(id);
    }

    /**
     * Adapter over the caller's list, read directly rather than copied, and capped at maxCount
     * cells.
     */
    public static class NavigationAdapter extends BaseAdapter {
        private static final int maxCount = 8;
        private final Context context;
        private List<CommunityNavigationBean> items;

        NavigationAdapter(Context context, List<CommunityNavigationBean> datas) {
            this.context = context;
            this.items = datas;
        }

        @Override
        public int getCount() {
            // The count is min(size, 8): 5 entries give 5 cells, 12 entries give 8, and a null
            // list gives 0.
            return items == null ? 0 : items.size() < maxCount ? items.size() : maxCount;
        }

        @Override
        public Object getItem(int position) {
            // Returns null instead of throwing for a null list or for any position at or past the
            // list size or the cap.
            return items == null || position >= items.size() || position >= maxCount ? null : items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;

            // A new cell is inflated and its holder is stored in the tag. A recycled cell reuses
            // that holder, so every field must be reset below or it keeps the previous position's
            // content.
            if (convertView == null) {
                convertView = LayoutInflater.from(context)
                        .inflate(R.layout.layout_community_detail_navigation_gv_item, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // position is always below getCount, so this read stays in range.
            final CommunityNavigationBean item = items.get(position);
            // For a null entry the cell's title and icon are cleared.
            if (item != null) {
                holder.mTvName.setText(item.getTitle());
                if (!TextUtils.isEmpty(item.getImage_url())) {
                    // The placeholder shows while the image loads. Loading into the same ImageView
                    // replaces any earlier Picasso request on it.
                    Picasso.with(context)
                            .load(item.getImage_url())
                            .placeholder(2130838396)
                            .into(holder.mIvIcon);
                } else {
                    // Cancelling first stops a pending load for the recycled cell's previous item
                    // from filling the icon after it has been cleared.
                    Picasso.with(context).cancelRequest(holder.mIvIcon);
                    holder.mIvIcon.setImageDrawable(null);
                }
            } else {
                holder.mTvName.setText(null);
                Picasso.with(context).cancelRequest(holder.mIvIcon);
                holder.mIvIcon.setImageDrawable(null);
            }

            // Runs on every bind, recycled cells included, so the analytics data always carries
            // the current position and title. For example, position 3 gives location "3", and a
            // null entry gives a null title.
            HashMap<String, String> extras = new HashMap<>();
            extras.put("location", String.valueOf(position));
            extras.put("title", item != null ? item.getTitle() : null);
            LJAnalyticsUtils.setViewIdWithExtras(convertView, "jiugongge", extras);
            return convertView;
        }

        /**
         * Holds the cell's icon and name views so getView does not search the layout on each bind.
         */
        static class ViewHolder {
            @Bind(R.id.iv_icon)
            ImageView mIvIcon;
            @Bind(R.id.tv_name)
            TextView mTvName;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
