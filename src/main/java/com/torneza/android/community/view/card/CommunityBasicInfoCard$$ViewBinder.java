/*
 * Wires a CommunityBasicInfoCard to its inflated layout: bind finds each view by resource id in
 * source, casts it to the field's declared type and writes it straight into the card's fields,
 * then reads the follow-count format string from the source's resources. unbind clears the same
 * view fields afterward. The card calls ButterKnife.bind(this, rootView) in its initViews, which
 * reaches this binder, so binding must happen after the layout exists and before any show method
 * touches the views.
 */
package com.torneza.android.community.view.card;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torneza.android.R;

/**
 * Bounded by CommunityBasicInfoCard so every target, subclasses included, has the fields written
 * below; the binder sits in the card's package because those fields have default access.
 */
public class CommunityBasicInfoCard$$ViewBinder<T extends CommunityBasicInfoCard> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused: each lookup is cast and stored before the next one
        // overwrites it.
        View view;
        // findRequiredView fails with the quoted field description if the id is absent from
        // source, so a layout lacking any of these ids stops binding at that lookup and later
        // fields stay unset.
        view = finder.findRequiredView(source, R.id.ll_basic_info_container, "field 'mBasicInfoContainer'");
        target.mBasicInfoContainer = finder.castView(view, R.id.ll_basic_info_container, "field 'mBasicInfoContainer'");
        view = finder.findRequiredView(source, R.id.tv_aver_price_title, "field 'mTvAverPriceTitle'");
        target.mTvAverPriceTitle = finder.castView(view, R.id.tv_aver_price_title, "field 'mTvAverPriceTitle'");
        view = finder.findRequiredView(source, R.id.tv_aver_price, "field 'mTvAverPrice'");
        target.mTvAverPrice = finder.castView(view, R.id.tv_aver_price, "field 'mTvAverPrice'");
        view = finder.findRequiredView(source, R.id.tv_building_age, "field 'mTvBuildingAge'");
        target.mTvBuildingAge = finder.castView(view, R.id.tv_building_age, "field 'mTvBuildingAge'");
        view = finder.findRequiredView(source, R.id.tv_building_function, "field 'mTvBuildingFunction'");
        target.mTvBuildingFunction = finder.castView(view, R.id.tv_building_function, "field 'mTvBuildingFunction'");
        view = finder.findRequiredView(source, R.id.tv_house_builder, "field 'mTvHouseBuilder'");
        target.mTvHouseBuilder = finder.castView(view, R.id.tv_house_builder, "field 'mTvHouseBuilder'");
        view = finder.findRequiredView(source, R.id.tv_building_age_title, "field 'mTvBuildingAgeTitle'");
        target.mTvBuildingAgeTitle = finder.castView(view, R.id.tv_building_age_title, "field 'mTvBuildingAgeTitle'");
        view = finder.findRequiredView(source, R.id.tv_building_function_title, "field 'mTvBuildingFunctionTitle'");
        target.mTvBuildingFunctionTitle = finder.castView(view, R.id.tv_building_function_title, "field 'mTvBuildingFunctionTitle'");
        view = finder.findRequiredView(source, R.id.tv_house_builder_title, "field 'mTvHouseBuilderTitle'");
        target.mTvHouseBuilderTitle = finder.castView(view, R.id.tv_house_builder_title, "field 'mTvHouseBuilderTitle'");
        view = finder.findRequiredView(source, R.id.iv_agent_avatar, "field 'mIvAgent'");
        target.mIvAgent = finder.castView(view, R.id.iv_agent_avatar, "field 'mIvAgent'");
        view = finder.findRequiredView(source, R.id.tv_consult_expert, "field 'mTvConsultExpert'");
        target.mTvConsultExpert = finder.castView(view, R.id.tv_consult_expert, "field 'mTvConsultExpert'");
        view = finder.findRequiredView(source, R.id.tv_community_name, "field 'mTvCommunityName'");
        target.mTvCommunityName = finder.castView(view, R.id.tv_community_name, "field 'mTvCommunityName'");
        view = finder.findRequiredView(source, R.id.tv_community_like_number, "field 'mTvCommunityLikeNum'");
        target.mTvCommunityLikeNum = finder.castView(view, R.id.tv_community_like_number, "field 'mTvCommunityLikeNum'");
        view = finder.findRequiredView(source, R.id.tv_community_desc, "field 'mTvCommunityDesc'");
        target.mTvCommunityDesc = finder.castView(view, R.id.tv_community_desc, "field 'mTvCommunityDesc'");
        view = finder.findRequiredView(source, R.id.tv_divider_tow, "field 'mTvDividerTwo'");
        // The field is declared as a plain View, so the found view is stored without a castView
        // step.
        target.mTvDividerTwo = view;
        // The string is resolved through the source's context rather than the card, so it follows
        // that context's resource configuration.
        Context context = finder.getContext(source);
        Resources res = context.getResources();
        target.mFollowCountString = res.getString(R.string.unit_follow_count);
    }

    @Override
    public void unbind(T target) {
        // mFollowCountString is not reset here, since it holds a resource string rather than a
        // view reference.
        target.mBasicInfoContainer = null;
        target.mTvAverPriceTitle = null;
        target.mTvAverPrice = null;
        target.mTvBuildingAge = null;
        target.mTvBuildingFunction = null;
        target.mTvHouseBuilder = null;
        target.mTvBuildingAgeTitle = null;
        target.mTvBuildingFunctionTitle = null;
        target.mTvHouseBuilderTitle = null;
        target.mIvAgent = null;
        target.mTvConsultExpert = null;
        target.mTvCommunityName = null;
        target.mTvCommunityLikeNum = null;
        target.mTvCommunityDesc = null;
        target.mTvDividerTwo = null;
    }
}
