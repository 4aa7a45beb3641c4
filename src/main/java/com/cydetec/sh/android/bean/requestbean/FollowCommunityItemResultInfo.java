/*
 * Response wrapper that carries the list in data.
 */
package com.cydetec.sh.android.bean.requestbean;

import com.cydetec.sh.android.bean.BaseResultInfo;
import com.cydetec.sh.android.bean.FollowCommunityItem;

import java.util.List;

/** The communities the user follows. */
public class FollowCommunityItemResultInfo extends BaseResultInfo {
    /**
     * Null until a parsed response fills it.
     */
    public List<FollowCommunityItem> data;
}
