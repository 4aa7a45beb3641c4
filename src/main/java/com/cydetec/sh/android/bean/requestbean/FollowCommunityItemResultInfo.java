package com.cydetec.sh.android.bean.requestbean;

import com.cydetec.sh.android.bean.BaseResultInfo;

public class FollowCommunityItemResultInfo extends BaseResultInfo {
}
