/*
 * Assigns and clears the twelve view fields of a QualityViewHolder: the container, the title, the
 * description, the key/value block and its four title/content pairs. Each id is looked up in the
 * source view and cast to the field's type.
 */
package com.torneza.android.community.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.torneza.android.R;

public class QualityViewHolder$$ViewBinder<T extends QualityViewHolder> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, T target, Object source) {
        // All lookups are required, so the row layout must contain every one of these ids, or
        // binding fails naming the field.
        target.mLtContainer = finder.castView(finder.findRequiredView(source, R.id.lt_container, "field 'mLtContainer'"), R.id.lt_container, "field 'mLtContainer'");
        // tv_title is also used by ArticlesViewHolder, but each lookup searches only its own
        // source view, so the two layouts do not clash.
        target.mTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTitle'"), R.id.tv_title, "field 'mTitle'");
        target.mTvContentDesc = finder.castView(finder.findRequiredView(source, R.id.tv_content_desc, "field 'mTvContentDesc'"), R.id.tv_content_desc, "field 'mTvContentDesc'");
        // mLtContent is the block shown instead of mTvContentDesc when the bean has key/value
        // entries.
        target.mLtContent = finder.castView(finder.findRequiredView(source, R.id.lt_content, "field 'mLtContent'"), R.id.lt_content, "field 'mLtContent'");
        // The four pairs below are the rows that bindContentList fills from the first four
        // key/value entries.
        target.mTitleOne = finder.castView(finder.findRequiredView(source, R.id.title_one, "field 'mTitleOne'"), R.id.title_one, "field 'mTitleOne'");
        target.mTvContentOne = finder.castView(finder.findRequiredView(source, R.id.tv_content_one, "field 'mTvContentOne'"), R.id.tv_content_one, "field 'mTvContentOne'");
        target.mTitleTwo = finder.castView(finder.findRequiredView(source, R.id.title_two, "field 'mTitleTwo'"), R.id.title_two, "field 'mTitleTwo'");
        target.mTvContentTwo = finder.castView(finder.findRequiredView(source, R.id.tv_content_two, "field 'mTvContentTwo'"), R.id.tv_content_two, "field 'mTvContentTwo'");
        target.mTitleThree = finder.castView(finder.findRequiredView(source, R.id.title_three, "field 'mTitleThree'"), R.id.title_three, "field 'mTitleThree'");
        target.mTvContentThree = finder.castView(finder.findRequiredView(source, R.id.tv_content_three, "field 'mTvContentThree'"), R.id.tv_content_three, "field 'mTvContentThree'");
        target.mTitleFour = finder.castView(finder.findRequiredView(source, R.id.title_four, "field 'mTitleFour'"), R.id.title_four, "field 'mTitleFour'");
        target.mTvContentFour = finder.castView(finder.findRequiredView(source, R.id.tv_content_four, "field 'mTvContentFour'"), R.id.tv_content_four, "field 'mTvContentFour'");
    }

    @Override
    public void unbind(T target) {
        // unbind mirrors bind, nulling all twelve fields so the holder no longer references the
        // views.
        target.mLtContainer = null;
        target.mTitle = null;
        target.mTvContentDesc = null;
        target.mLtContent = null;
        target.mTitleOne = null;
        target.mTvContentOne = null;
        target.mTitleTwo = null;
        target.mTvContentTwo = null;
        target.mTitleThree = null;
        target.mTvContentThree = null;
        target.mTitleFour = null;
        target.mTvContentFour = null;
    }
}
