/*
 * Fills the rental detail screen for ordinary listings. buildViews creates the section views and
 * appends them to a shared MergeAdapter, followed by a similar-houses adapter. showDetail then
 * binds a TenementDetailBean to those views and turns each optional section on or off according to
 * its data. The bean saved by showDetail is later read by the click listeners, share and
 * contactAgent to build intents or share text. buildViews must run before showDetail, syncTitleBar
 * and setPictureIndex, because those use the views it creates.
 */
package com.module.house.rent.detail;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.component.views.title.NotificationImmersiveTitleStyle;
import com.framework.component.analysis.TrackAnalyBean;
import com.framework.component.module.util.MergeAdapter;
import com.framework.component.module.util.SocialShareAction;
import com.framework.component.util.CitySwitchTool;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.activity.ContactAgentListActivity;
import com.cydetec.sh.android.activity.NearbyPoiSearchActivity;
import com.cydetec.sh.android.activity.SeenHistoryActivity;
import com.cydetec.sh.android.tenement.bean.ListBean;
import com.cydetec.sh.android.tenement.bean.TenementDetailBean;
import com.module.house.rent.adapter.RecommendRentHousesAdapter;
import com.module.house.rent.view.HouseFeaturesView;
import com.module.house.rent.view.RecommendHouseTitleView;
import com.module.house.rent.view.RentLocationView;
import com.module.house.rent.view.RentPicturesView;
import com.module.house.rent.view.RentPropertyView;
import com.module.house.rent.view.ShowingsRecordView;

import java.util.ArrayList;

public class CommonRentViewController implements IRentDetailViewController {
    private RentDetailActivity activity;
    private MergeAdapter adapter;
    private TenementDetailBean detailBean;
    private SocialShareAction shareAction;
    
    /**
     * Set through setReferer and read only when contactAgent fills its tracking bean.
     */
    private String referer;

    private RentPicturesView picturesView;
    private RentPropertyView propertyView;
    private HouseFeaturesView featuresView;
    private ShowingsRecordView showingsView;
    private RentLocationView locationView;
    private RecommendHouseTitleView similarTitleView;
    /**
     * Owned here and shared by reference with similarAdapter; showDetail refills it in place and
     * then notifies that adapter.
     */
    private ArrayList<ListBean> similarHouses;
    private RecommendRentHousesAdapter similarAdapter;

    public CommonRentViewController(RentDetailActivity activity) {
        this.activity = activity;
        shareAction = new SocialShareAction(activity, 1);
    }

    @Override
    public void buildViews(MergeAdapter adapter) {
        this.adapter = adapter;
        picturesView = new RentPicturesView(activity);
        // The order of the addView calls fixes the section order in the list: pictures,
        // properties, features, showings, location, the similar-houses title, and then one row per
        // similar house.
        adapter.addView(picturesView, true);
        picturesView.hideHouseType();

        propertyView = new RentPropertyView(activity);
        adapter.addView(propertyView, true);
        propertyView.hideHouseArea();
        if (CitySwitchTool.isSuzhou()) {
            propertyView.hideLoopElevator();
        }
        
        featuresView = new HouseFeaturesView(activity);
        adapter.addView(featuresView);
        
        showingsView = new ShowingsRecordView(activity);
        adapter.addView(showingsView, true);
        
        locationView = new RentLocationView(activity);
        adapter.addView(locationView, true);
        
        similarTitleView = new RecommendHouseTitleView(activity);
        similarTitleView.setTitle("相似房源");
        adapter.addView(similarTitleView);
        
        similarHouses = new ArrayList<>();
        similarAdapter = new RecommendRentHousesAdapter(activity, similarHouses);
        // With history enabled, similar houses the user has already opened show a gray title.
        similarAdapter.initHistory();
        adapter.addAdapter(similarAdapter);

        locationView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The listeners are attached before any detail is bound, so a tap that arrives
                // before showDetail does nothing.
                if (detailBean != null) {
                    Intent intent = new Intent(activity, NearbyPoiSearchActivity.class);
                    // Nearby search gets the rental's own coordinates and district, while the map
                    // preview in showDetail is built from the property's coordinates.
                    intent.putExtra("baidu_la", detailBean.houseRent.getLatitude());
                    intent.putExtra("baidu_lo", detailBean.houseRent.getLongitude());
                    intent.putExtra("bizcircle_name", detailBean.houseRent.getDistrictName());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                }
            }
        });

        showingsView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (detailBean != null) {
                    Intent intent = new Intent(activity, SeenHistoryActivity.class);
                    intent.putExtra("house_code", detailBean.houseRent.getHouseRentId());
                    intent.putExtra("houseType", 0);
                    activity.startActivity(intent);
                }
            }
        });
    }

    @Override
    public void showDetail(TenementDetailBean detailBean) {
        this.detailBean = detailBean;
        picturesView.setPictures(detailBean.picList);
        propertyView.setData(detailBean.houseRent);
        locationView.setLocation(detailBean.houseRent.getDistrictName(), detailBean.houseRent.getPlateName(),
                RentLocationView.buildMapUrl(detailBean.property.getLongitude(), detailBean.property.getLatitude()));

        // The showings section is hidden only when both the 7-day and the 30-day viewing counts
        // are zero. Counts of 0 and 3 keep it visible and show "0" and "3".
        if (detailBean.houseRent.getLookCount7() == 0 && detailBean.houseRent.getLookCount30() == 0) {
            adapter.setViewEnabled(showingsView, false);
        } else {
            adapter.setViewEnabled(showingsView, true);
            showingsView.setRecord(String.valueOf(detailBean.houseRent.getLookCount7()), String.valueOf(detailBean.houseRent.getLookCount30()));
        }
        
        // Features are shown when at least one of the traffic, surroundings or furniture texts is
        // non-empty, and all three are passed together.
        if (TextUtils.isEmpty(detailBean.houseRent.trafficResolve) && TextUtils.isEmpty(detailBean.houseRent.surroundMating)
                && TextUtils.isEmpty(detailBean.houseRent.furniture)) {
            adapter.setViewEnabled(featuresView, false);
        } else {
            adapter.setViewEnabled(featuresView, true);
            featuresView.bindFeatures(detailBean.houseRent.trafficResolve, detailBean.houseRent.surroundMating, detailBean.houseRent.furniture);
        }
        
        // A null or empty similar list only disables the title view; similarHouses is replaced
        // only when the new list has entries.
        if (detailBean.similarList == null || detailBean.similarList.size() == 0) {
            adapter.setViewEnabled(similarTitleView, false);
        } else {
            adapter.setViewEnabled(similarTitleView, true);
            similarHouses.clear();
            similarHouses.addAll(detailBean.similarList);
            similarAdapter.notifyDataSetChanged();
        }
        setShareImage(detailBean);
    }

    @Override
    public void syncTitleBar(final NotificationImmersiveTitleStyle titleBar) {
        // post delays the work until after layout, when getBottom returns real positions. For
        // example, a picture bottom of 600 and a title bottom of 150 give a max offset of 450.
        picturesView.post(new Runnable() {
            @Override
            public void run() {
                titleBar.setMaxOffset(picturesView.getBottom() - titleBar.getBottom());
            }
        });
    }

    @Override
    public void setPictureIndex(int index) {
        picturesView.setCurrentItem(index);
    }

    /**
     * Preloads the share image from the first picture's full URL, or passes null when the picture
     * list is null or empty.
     */
    private void setShareImage(TenementDetailBean detailBean) {
        String pictureUrl = null;
        if (detailBean.picList != null) {
            int size = detailBean.picList.size();
            if (size != 0) {
                pictureUrl = detailBean.picList.get(0).getFullPhotoUrl();
            }
        }
        shareAction.loadShareImage(pictureUrl);
    }

    @Override
    public void share() {
        // Relies on detailBean being set; RentDetailActivity only calls this once a controller
        // exists, which is after showDetail. Rent 3000, 2 rooms, 1 hall, 89.6 area and facing "南"
        // build "3000元/月 2室1厅 89m² 南", then CRLF and the property name.
        StringBuilder sb = new StringBuilder();
        sb.append(detailBean.houseRent.getRentPrice()).append("元/月").append(" ");
        sb.append(detailBean.houseRent.getRoom()).append("室").append(detailBean.houseRent.getHall()).append("厅").append(" ");
        // The int cast truncates, so 89.6 becomes 89.
        sb.append((int) detailBean.houseRent.getAcreage()).append("m²").append(" ");// 面积
        String face = detailBean.houseRent.getFace();
        // A facing that contains a hyphen, such as "--", is left out, but the space before it
        // stays either way.
        if (!TextUtils.isEmpty(face) && !face.contains("-") && !face.contains("--")) {
            sb.append(face);
        }
        sb.append("\r\n").append(detailBean.houseRent.getPropertyName());

        String pictureUrl = detailBean.houseRent.getTitle();
        String url = detailBean.houseRent.webUrl;
        shareAction.setHouseInfo(detailBean.houseRent.getHouseRentId(), 1);
        shareAction.share(sb.toString(), pictureUrl, url);
    }

    @Override
    public void contactAgent() {
        if (detailBean != null) {
            ArrayList agents = new ArrayList<>();
            if (detailBean.agents != null) {
                // At most the first three agents are passed on. With five agents only indices 0, 1
                // and 2 are copied, and a null list sends an empty one.
                for (int i = 0; i < detailBean.agents.size() && i < 3; i++) {
                    agents.add(detailBean.agents.get(i));
                }
            }
            Intent intent = new Intent(activity, ContactAgentListActivity.class);
            intent.putExtra("agents", agents);
            // Uses the same "houseSellId" key the detail page reads, here carrying the rent id.
            intent.putExtra("houseSellId", detailBean.houseRent.getHouseRentId());
            intent.putExtra("from_page_contact_agents", 1);
            intent.putExtra("chat_degrade", detailBean.wechatDegrade);

            // 渠道统计
            TrackAnalyBean trackAnalyBean = new TrackAnalyBean();
            trackAnalyBean.setReferer(referer);
            trackAnalyBean.setPosition("zufang");
            trackAnalyBean.setSource("rentHouse");
            trackAnalyBean.setHouseRentId(detailBean.houseRent.getHouseRentId());
            intent.putExtra("TRACKBEAN", trackAnalyBean);
            
            activity.startActivity(intent);
        }
    }
    
    @Override
    public void refreshAdapter() {
        // Redraws every merged row, so similar-house rows check browse history again and pick up
        // houses opened since the last draw.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setReferer(String referer) {
        this.referer = referer;
    }
}
