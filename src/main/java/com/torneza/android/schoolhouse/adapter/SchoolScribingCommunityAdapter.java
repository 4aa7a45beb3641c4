package com.torneza.android.schoolhouse.adapter;

import com.torneza.android.schoolhouse.activity.SchoolScibingCommuntyActivity;

public class SchoolScribingCommunityAdapter {
    public SchoolScribingCommunityAdapter(SchoolScibingCommuntyActivity schoolScibingCommuntyActivity) {
    }
}
