/*
 * Binder for one school row's holder. It finds each of the nine row views by id in the source,
 * assigns them to the holder's fields and casts all but the divider to the field's declared type.
 * unbind nulls the same nine fields so the holder no longer references the row's views.
 */
package com.torneza.android.community.view.card;

import android.view.View;

import butterknife.ButterKnife;

import com.torneza.android.R;

public class CounterpartSchoolCard$SchoolListAdapter$ViewHolder$$ViewBinder<T extends CounterpartSchoolCard$SchoolListAdapter$ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup fails with its quoted description if the inflated row lacks that id, so
        // every id here must exist in the row layout.
        view = finder.findRequiredView(source, R.id.iv_school_img, "field 'mIvSchoolImg'");
        target.mIvSchoolImg = finder.castView(view, R.id.iv_school_img, "field 'mIvSchoolImg'");
        view = finder.findRequiredView(source, R.id.tv_school_title, "field 'mTvSchoolTitle'");
        target.mTvSchoolTitle = finder.castView(view, R.id.tv_school_title, "field 'mTvSchoolTitle'");
        view = finder.findRequiredView(source, R.id.tv_community_info, "field 'mTvCommunityInfo'");
        target.mTvCommunityInfo = finder.castView(view, R.id.tv_community_info, "field 'mTvCommunityInfo'");
        view = finder.findRequiredView(source, R.id.ll_school_tag, "field 'mLlSchoolTag'");
        target.mLlSchoolTag = finder.castView(view, R.id.ll_school_tag, "field 'mLlSchoolTag'");
        view = finder.findRequiredView(source, R.id.tv_down_payment, "field 'mTvDownPayment'");
        target.mTvDownPayment = finder.castView(view, R.id.tv_down_payment, "field 'mTvDownPayment'");
        view = finder.findRequiredView(source, R.id.tv_sellinghouse_number, "field 'mTvSellinghouseNumber'");
        target.mTvSellinghouseNumber = finder.castView(view, R.id.tv_sellinghouse_number, "field 'mTvSellinghouseNumber'");
        view = finder.findRequiredView(source, R.id.ll_bottom_txt, "field 'mLlBottomTxt'");
        target.mLlBottomTxt = finder.castView(view, R.id.ll_bottom_txt, "field 'mLlBottomTxt'");
        // mRlRight and mLlBottomTxt are the views whose layout params the posted runnable rewrites
        // once the title's line count is known.
        view = finder.findRequiredView(source, R.id.rl_right, "field 'mRlRight'");
        target.mRlRight = finder.castView(view, R.id.rl_right, "field 'mRlRight'");
        // The divider is kept as a plain View with no cast, since the adapter only toggles its
        // visibility.
        view = finder.findRequiredView(source, R.id.list_divider, "field 'mListDivider'");
        target.mListDivider = view;
    }

    @Override
    public void unbind(T target) {
        target.mIvSchoolImg = null;
        target.mTvSchoolTitle = null;
        target.mTvCommunityInfo = null;
        target.mLlSchoolTag = null;
        target.mTvDownPayment = null;
        target.mTvSellinghouseNumber = null;
        target.mLlBottomTxt = null;
        target.mRlRight = null;
        target.mListDivider = null;
    }
}
