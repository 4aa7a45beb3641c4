/*
 * Builds the sections of a rental detail page into a shared MergeAdapter and fills them from a
 * TenementDetailBean. buildViews creates the picture, property, features, payment, location and
 * similar-listings sections and keeps the adapter, so it has to run before showDetail,
 * syncTitleBar, setPictureIndex and refreshAdapter. showDetail binds each section and turns the
 * optional ones on or off depending on whether their data is present. It also stores the bean,
 * which the location click, share and contactAgent read later. The referer set through setReferer
 * is only used in the tracking bean that contactAgent sends.
 */
package com.module.house.rent.detail;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.component.views.title.NotificationImmersiveTitleStyle;
import com.dev.framework.debug.log.LogUtil;
import com.framework.component.analysis.TrackAnalyBean;
import com.framework.component.module.util.MergeAdapter;
import com.framework.component.module.util.SocialShareAction;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.activity.ContactAgentListActivity;
import com.cydetec.sh.android.activity.NearbyPoiSearchActivity;
import com.cydetec.sh.android.tenement.bean.ListBean;
import com.cydetec.sh.android.tenement.bean.TenementDetailBean;
import com.module.house.rent.adapter.RecommendRentHousesAdapter;
import com.module.house.rent.view.HouseFeaturesView;
import com.module.house.rent.view.PaymentMethodView;
import com.module.house.rent.view.RecommendHouseTitleView;
import com.module.house.rent.view.RentLocationView;
import com.module.house.rent.view.RentPicturesView;
import com.module.house.rent.view.RentPropertyView;

import java.util.ArrayList;

public class ZiRoomRentViewController implements IRentDetailViewController {

    private final RentDetailActivity activity;
    private RentPicturesView pictures;
    private RentPropertyView property;
    private RentLocationView location;
    private HouseFeaturesView features;
    private PaymentMethodView paymentMethod;
    private RecommendHouseTitleView similarTitle;
    /**
     * Backing list passed to similarAdapter; showDetail changes it in place, so the adapter sees
     * the new rows after notifyDataSetChanged.
     */
    private ArrayList<ListBean> similarList;
    private RecommendRentHousesAdapter similarAdapter;
    /**
     * Null until showDetail runs. Location clicks and contactAgent check it first; share reads it
     * directly, so share depends on showDetail having run.
     */
    private TenementDetailBean detailBean;
    private MergeAdapter mergeAdapter;
    private final SocialShareAction shareAction;

    /**
     * Stays null unless setReferer is called before contactAgent.
     */
    private String referer;

    public ZiRoomRentViewController(RentDetailActivity activity) {
        this.activity = activity;
        shareAction = new SocialShareAction(activity);
    }

    @Override
    public void buildViews(final MergeAdapter adapter) {
        mergeAdapter = adapter;
        pictures = new RentPicturesView(activity);
        adapter.addView(pictures, true);
        property = new RentPropertyView(activity);
        adapter.addView(property, true);
        features = new HouseFeaturesView(activity);
        adapter.addView(features);
        paymentMethod = new PaymentMethodView(activity);
        adapter.addView(paymentMethod, true);
        location = new RentLocationView(activity);
        adapter.addView(location, true);
        similarTitle = new RecommendHouseTitleView(activity);
        // The detail section uses the similar-listings title; similarAdapter's rows follow it in
        // the merged list.
        similarTitle.setTitle("相似房源");
        adapter.addView(similarTitle);
        // The list has to exist before the adapter is built around it, because showDetail only
        // refills this same instance.
        similarList = new ArrayList<>();
        similarAdapter = new RecommendRentHousesAdapter(activity, similarList);
        similarAdapter.initHistory();
        adapter.addAdapter(similarAdapter);

        adapter.setViewEnabled(pictures,true);

        location.setOnClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Taps that arrive before any detail has been bound do nothing.
                if(detailBean != null){
                    Intent intent = new Intent(activity, NearbyPoiSearchActivity.class);
                    // The nearby search takes the houseRent coordinates, while the map thumbnail
                    // in showDetail is built from the property coordinates.
                    intent.putExtra("baidu_la", detailBean.houseRent.getLatitude());
                    intent.putExtra("baidu_lo", detailBean.houseRent.getLongitude());
                    intent.putExtra("bizcircle_name", detailBean.houseRent.getDistrictName());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                }
            }
        });
    }

    @Override
    public void showDetail(final TenementDetailBean detail) {
        detailBean = detail;
        // Only rent types 1 and 2 set a label; any other value leaves whatever label the picture
        // view already shows.
        if(detail.houseRent.rentType == 1){
            pictures.showHouseType("自如整租");
        } else if(detail.houseRent.rentType == 2){
            pictures.showHouseType("自如合租");
        }
        pictures.setPictures(detail.picList);
        property.setData(detail.houseRent);
        location.setLocation(detail.houseRent.getDistrictName(), detail.houseRent.getPlateName(),
                RentLocationView.buildMapUrl(detail.property.getLongitude(), detail.property.getLatitude()));
        // The features section is enabled when at least one of the three texts is non-empty. For
        // example, if only furniture is set, the section shows and bindFeatures hides the traffic
        // and surroundings rows.
        if(!TextUtils.isEmpty(detail.houseRent.trafficResolve)
                || !TextUtils.isEmpty(detail.houseRent.surroundMating)
                || !TextUtils.isEmpty(detail.houseRent.furniture)){
            mergeAdapter.setViewEnabled(features, true);
            features.bindFeatures(detail.houseRent.trafficResolve,
                    detail.houseRent.surroundMating, detail.houseRent.furniture);
        } else {
            mergeAdapter.setViewEnabled(features, false);
        }
        LogUtil.logDebug("payment= " + detail.paymentList);
        // A null or empty payment list disables the section; bindPayments shows at most the first
        // four entries.
        if(detail.paymentList != null && detail.paymentList.size() != 0){
            mergeAdapter.setViewEnabled(paymentMethod, true);
            paymentMethod.bindPayments(detail.paymentList);
        } else {
            mergeAdapter.setViewEnabled(paymentMethod, false);
        }
        // Only the title view is toggled here. The rows come from similarList, so the else branch
        // also clears the list, which stops a previous listing's similar houses from staying on
        // screen.
        if(detail.similarList != null && detail.similarList.size() != 0){
            mergeAdapter.setViewEnabled(similarTitle, true);
            similarList.clear();
            similarList.addAll(detail.similarList);
            similarAdapter.notifyDataSetChanged();
        } else {
            mergeAdapter.setViewEnabled(similarTitle, false);
            similarList.clear();
            similarAdapter.notifyDataSetChanged();
        }
        setSharePicture(detail);
    }

    @Override
    public void syncTitleBar(final NotificationImmersiveTitleStyle titleStyle) {
        // Posting defers the measurement until the pictures view has been laid out; before that,
        // getBottom would not yet reflect its final position.
        pictures.post(new Runnable() {

            @Override
            public void run() {
                // The offset is the distance from the title bar's bottom to the picture's bottom.
                // For example, a picture bottom of 600 and a title bottom of 150 give a maximum
                // offset of 450.
                titleStyle.setMaxOffset(pictures.getBottom() - titleStyle.getBottom());
            }
        });
    }

    @Override
    public void setPictureIndex(int currentItem) {
        pictures.setCurrentItem(currentItem);
    }

    private void setSharePicture(TenementDetailBean detail) {
        // Uses the first photo's full URL, or null when there are no pictures.
        String picUrl = detail.picList != null && detail.picList.size() != 0 ?
                detail.picList.get(0).getFullPhotoUrl() : null;
        shareAction.loadShareImage(picUrl);
    }

    @Override
    public void share() {
        // Builds "price元/月 N室M厅 areaM² face", a line break, then the property name. The (int) cast
        // truncates the area, so 45.8 becomes 45.
        String shareContent = detailBean.houseRent.getRentPrice() + "元/月 " +
                detailBean.houseRent.getRoom() + "室" + detailBean.houseRent.getHall() + "厅 "
                + (int) detailBean.houseRent.rentAcreage + "m² " + reviseFace(detailBean.houseRent.getFace()) + "\r\n"
                + detailBean.houseRent.getPropertyName();
        shareAction.share(shareContent, detailBean.houseRent.getTitle(), detailBean.houseRent.webUrl);
    }

    private String reviseFace(String face) {
        // A null or empty orientation, or one containing a hyphen, becomes an empty string, so it
        // is dropped from the share text.
        if(TextUtils.isEmpty(face) || face.contains("-") || face.contains("--")){
            return "";
        } else {
            return face;
        }
    }

    @Override
    public void contactAgent() {

        if (detailBean != null) {
            ArrayList agentBeens = new ArrayList<>();
            if (detailBean.agents != null) {
                for (int i = 0; i < detailBean.agents.size(); i++) {
                    // Copies at most the first three agents. A null or empty agent list still
                    // opens the contact screen, with an empty list.
                    if (i >= 3) {
                        break;
                    }
                    agentBeens.add(detailBean.agents.get(i));
                }
            }
            Intent intent = new Intent(activity, ContactAgentListActivity.class);
            intent.putExtra("agents", agentBeens);
            intent.putExtra("houseSellId", detailBean.houseRent.getHouseRentId());
            intent.putExtra("from_page_contact_agents", 5);
            TrackAnalyBean trackBean = new TrackAnalyBean();
            trackBean.setReferer(referer);
            trackBean.setPosition("zufang");
            trackBean.setSource("rentHouse");
            trackBean.setHouseRentId(detailBean.houseRent.getHouseRentId());
            intent.putExtra("TRACKBEAN", trackBean);
            activity.startActivity(intent);
        }
    }

    @Override
    public void refreshAdapter() {
        mergeAdapter.notifyDataSetChanged();
    }

    @Override
    public void setReferer(String referer) {
        // Only read by contactAgent, so it has to be set before that call to reach the tracking
        // bean.
        this.referer = referer;
    }
}
