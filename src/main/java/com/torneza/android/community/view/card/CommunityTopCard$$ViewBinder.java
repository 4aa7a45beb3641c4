/*
 * Fills the view fields of a CommunityTopCard from an inflated layout and clears them again. bind
 * looks up six required views in source, casts each to its field's type and stores it on target.
 * It then reads one string from the source's resources into mFollowCountString.
 */
package com.torneza.android.community.view.card;

import android.content.Context;
import android.content.res.Resources;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.torneza.middlewarelibrary.view.ImageBrowser;

public class CommunityTopCard$$ViewBinder<T extends CommunityTopCard> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        // findRequiredView fails if the layout has no view with that id, and castView fails if the
        // view has another type. The quoted field name is what those failures report.
        target.mIbImageBrowser = (ImageBrowser)finder.castView(finder.findRequiredView(source, 2131755844, "field 'mIbImageBrowser'"), 2131755844, "field 'mIbImageBrowser'");
        target.mTvCommunityName = (TextView)finder.castView(finder.findRequiredView(source, 2131755302, "field 'mTvCommunityName'"), 2131755302, "field 'mTvCommunityName'");
        target.mIvCommunityLike = (ImageView)finder.castView(finder.findRequiredView(source, 2131755846, "field 'mIvCommunityLike'"), 2131755846, "field 'mIvCommunityLike'");
        target.mTvCommunityLikeNum = (TextView)finder.castView(finder.findRequiredView(source, 2131755800, "field 'mTvCommunityLikeNum'"), 2131755800, "field 'mTvCommunityLikeNum'");
        target.mTvCommunityDesc = (TextView)finder.castView(finder.findRequiredView(source, 2131755801, "field 'mTvCommunityDesc'"), 2131755801, "field 'mTvCommunityDesc'");
        target.mIvPlayVideo = (ImageView)finder.castView(finder.findRequiredView(source, 2131755845, "field 'mIvPlayVideo'"), 2131755845, "field 'mIvPlayVideo'");
        // The context is taken from source through the finder, so the string lookup needs no view.
        Context context = finder.getContext(source);
        Resources res = context.getResources();
        target.mFollowCountString = res.getString(2131296836);
    }

    @Override
    public void unbind(T target) {
        // Only the six view fields are cleared; mFollowCountString keeps its value after unbind.
        target.mIbImageBrowser = null;
        target.mTvCommunityName = null;
        target.mIvCommunityLike = null;
        target.mTvCommunityLikeNum = null;
        target.mTvCommunityDesc = null;
        target.mIvPlayVideo = null;
    }
}
