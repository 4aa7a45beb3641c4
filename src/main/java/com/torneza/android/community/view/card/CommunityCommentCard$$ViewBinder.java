/*
 * Connects a CommunityCommentCard to the views inside its inflated layout and wires up its three
 * click handlers. bind looks up each view by integer id in source through the ButterKnife Finder
 * and stores it in the card's package-private field; for this reason the class has to stay in the
 * card's package. unbind sets the same fields back to null. bind must run before anything on the
 * card reads these fields. The three numbered listener classes hold the target and forward events
 * to its handler methods.
 */
package com.torneza.android.community.view.card;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

public class CommunityCommentCard$$ViewBinder<T extends CommunityCommentCard> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with an exception quoting the description string when the id is
        // missing; castView fails the same way when the view has the wrong type, so a layout
        // mismatch shows up here and not later.
        target.mTvTitle = finder.castView((View) finder.findRequiredView(source, 2131755197, "field \'mTvTitle\'"), 2131755197, "field \'mTvTitle\'");
        target.mTvCommentDesc = finder.castView((View) finder.findRequiredView(source, 2131755820, "field \'mTvCommentDesc\'"), 2131755820, "field \'mTvCommentDesc\'");
        // One lookup serves both the field and the listener, so the description names both of
        // them.
        View view = finder.findRequiredView(source, 2131755821, "field \'mListReviews\' and method \'onItemClicked\'");
        target.mListReviews = finder.castView(view, 2131755821, "field \'mListReviews\'");
        ((AdapterView) view).setOnItemClickListener(new CommunityCommentCard$$ViewBinder$1(this, target));
        View view2 = finder.findRequiredView(source, 2131755822, "field \'mTvCardBottom\' and method \'onSeeAllReviewsClicked\'");
        target.mTvCardBottom = finder.castView(view2, 2131755822, "field \'mTvCardBottom\'");
        view2.setOnClickListener(new CommunityCommentCard$$ViewBinder$2(this, target));
        target.mLlContent = finder.castView((View) finder.findRequiredView(source, 2131755684, "field \'mLlContent\'"), 2131755684, "field \'mLlContent\'");
        target.mTvSofa = finder.castView((View) finder.findRequiredView(source, 2131756120, "field \'mTvSofa\'"), 2131756120, "field \'mTvSofa\'");
        View view3 = finder.findRequiredView(source, 2131756121, "field \'mTvGotoSofa\' and method \'onReviewsClicked\'");
        target.mTvGotoSofa = finder.castView(view3, 2131756121, "field \'mTvGotoSofa\'");
        view3.setOnClickListener(new CommunityCommentCard$$ViewBinder$3(this, target));
        target.mEmptyPage = finder.castView((View) finder.findRequiredView(source, 2131755743, "field \'mEmptyPage\'"), 2131755743, "field \'mEmptyPage\'");
        target.mTvExperienceCardTitle = finder.castView((View) finder.findRequiredView(source, 2131755824, "field \'mTvExperienceCardTitle\'"), 2131755824, "field \'mTvExperienceCardTitle\'");
        target.mIvExperience = finder.castView((View) finder.findRequiredView(source, 2131755826, "field \'mIvExperience\'"), 2131755826, "field \'mIvExperience\'");
        target.mTvExperienceTitle = finder.castView((View) finder.findRequiredView(source, 2131755827, "field \'mTvExperienceTitle\'"), 2131755827, "field \'mTvExperienceTitle\'");
        target.mTvExperienceDesc = finder.castView((View) finder.findRequiredView(source, 2131755828, "field \'mTvExperienceDesc\'"), 2131755828, "field \'mTvExperienceDesc\'");
        target.mllExperience = finder.castView((View) finder.findRequiredView(source, 2131755823, "field \'mllExperience\'"), 2131755823, "field \'mllExperience\'");
        // The divider is stored as a plain View, so no castView is needed.
        target.mDivider = (View) finder.findRequiredView(source, 2131755399, "field \'mDivider\'");
        target.mRlExperienceItem = finder.castView((View) finder.findRequiredView(source, 2131755825, "field \'mRlExperienceItem\'"), 2131755825, "field \'mRlExperienceItem\'");
    }

    @Override
    public void unbind(T target) {
        // Clears every field assigned in bind, in the same order, so the card no longer references
        // the layout's views.
        target.mTvTitle = null;
        target.mTvCommentDesc = null;
        target.mListReviews = null;
        target.mTvCardBottom = null;
        target.mLlContent = null;
        target.mTvSofa = null;
        target.mTvGotoSofa = null;
        target.mEmptyPage = null;
        target.mTvExperienceCardTitle = null;
        target.mIvExperience = null;
        target.mTvExperienceTitle = null;
        target.mTvExperienceDesc = null;
        target.mllExperience = null;
        target.mDivider = null;
        target.mRlExperienceItem = null;
    }
}
