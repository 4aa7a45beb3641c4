/*
 * Binds the eight @Bind fields of MapCommunityCardHeadView to their views by resource id, and
 * clears them again on unbind. bind looks up each view in source with findRequiredView, which
 * throws when the id is absent; the quoted string names the field in that error. castView then
 * casts the found view to the field's type. unbind sets every field back to null, so the card
 * stops holding references to those views.
 */
package com.torneza.android.map.view;

import android.view.View;

import butterknife.ButterKnife;

import com.torneza.android.R;

public class MapCommunityCardHeadView$$ViewBinder<T extends MapCommunityCardHeadView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each pair of lines finds one view by id and assigns it to the field of the same
        // description; the order does not matter, since the fields are independent.
        view = finder.findRequiredView(source, R.id.community_card, "field 'mCommunityCard'");
        target.mCommunityCard = finder.castView(view, R.id.community_card, "field 'mCommunityCard'");
        view = finder.findRequiredView(source, R.id.tv_community, "field 'mCommunityName'");
        target.mCommunityName = finder.castView(view, R.id.tv_community, "field 'mCommunityName'");
        view = finder.findRequiredView(source, R.id.tv_price, "field 'mCommunityPrice'");
        target.mCommunityPrice = finder.castView(view, R.id.tv_price, "field 'mCommunityPrice'");
        view = finder.findRequiredView(source, R.id.tv_region_title, "field 'mRegionTitle'");
        target.mRegionTitle = finder.castView(view, R.id.tv_region_title, "field 'mRegionTitle'");
        view = finder.findRequiredView(source, R.id.tv_house_count, "field 'mHouseCount'");
        target.mHouseCount = finder.castView(view, R.id.tv_house_count, "field 'mHouseCount'");
        view = finder.findRequiredView(source, R.id.tv_to_see_nearby, "field 'mSeeNear'");
        target.mSeeNear = finder.castView(view, R.id.tv_to_see_nearby, "field 'mSeeNear'");
        view = finder.findRequiredView(source, R.id.tv_communte_time, "field 'mCommuteTime'");
        target.mCommuteTime = finder.castView(view, R.id.tv_communte_time, "field 'mCommuteTime'");
        view = finder.findRequiredView(source, R.id.iv_arrow, "field 'mIvArrow'");
        target.mIvArrow = finder.castView(view, R.id.iv_arrow, "field 'mIvArrow'");
    }

    @Override
    public void unbind(T target) {
        // Cleared in the same set as bind assigns, so no field is left pointing at a view after
        // unbind.
        target.mCommunityCard = null;
        target.mCommunityName = null;
        target.mCommunityPrice = null;
        target.mRegionTitle = null;
        target.mHouseCount = null;
        target.mSeeNear = null;
        target.mCommuteTime = null;
        target.mIvArrow = null;
    }
}
