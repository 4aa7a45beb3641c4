package com.torneza.android.community.activity;

import android.content.Context;
import com.torneza.middlewarelibrary.base.BaseActivity;

/**
 * The community detail under its route name; the screen itself is NewCommunityDetailActivity.
 */
public class CommunityDetailActivity extends BaseActivity {
    public static void start(Context context, String communityId, Object communityName) {
        NewCommunityDetailActivity.start(context, communityId, communityName == null ? null : communityName.toString());
    }
}
