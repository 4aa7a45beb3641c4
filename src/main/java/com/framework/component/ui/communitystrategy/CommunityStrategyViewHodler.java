/*
 * Holder for a community strategy list item; its constructor inflates the item_community_strategy
 * layout through UIUtils.
 */
package com.framework.component.ui.communitystrategy;

import android.view.View;

import com.framework.component.module.community.bean.CommunityStrategyData;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.utils.UIUtils;

public class CommunityStrategyViewHodler {

    public CommunityStrategyViewHodler(CommunityStrategyData data) {
        UIUtils.inflateView(R.layout.item_community_strategy);
    }

    public View getView() {
        return null;
    }
}
