/*
 * Rebuilds a vertical header from the guide's home data: the icon row comes first, then the
 * followed-community view, and each is added only when its data is present.
 */
package com.torneza.android.contentguide.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import com.torneza.android.contentguide.model.ContentIndexBean;

/**
 * The content guide's top card, the header of its feed: the channel icons, then the communities
 * the user follows.
 */
public class GuideTopCardView extends LinearLayout {
    public GuideTopCardView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }
    public GuideTopCardView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setOrientation(VERTICAL);
    }
    public void bindData(ContentIndexBean contentIndexBean) {
        // Clears the previous children first, so binding twice doesn't stack views, and a null
        // bean leaves the card empty.
        removeAllViews();
        if (contentIndexBean == null) {
            return;
        }
        if (contentIndexBean.getIcons() != null && contentIndexBean.getIcons().getList() != null) {
            GuideFunctionView functionView = new GuideFunctionView(getContext());
            functionView.bindData(contentIndexBean.getIcons());
            addView(functionView);
        }
        // Unlike the icons, only the block is checked and not its list, so the community view must
        // handle a null list itself.
        if (contentIndexBean.getMy_follow_community() != null) {
            GuideFollowedCommunityView communityView = new GuideFollowedCommunityView(getContext());
            communityView.bindData(contentIndexBean.getMy_follow_community());
            addView(communityView);
        }
    }
}
