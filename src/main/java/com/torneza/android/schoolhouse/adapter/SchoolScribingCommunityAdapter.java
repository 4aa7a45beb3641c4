package com.torneza.android.schoolhouse.adapter;

public class SchoolScribingCommunityAdapter {
    public SchoolScribingCommunityAdapter(com.torneza.android.schoolhouse.activity.SchoolScibingCommuntyActivity p0) {
    }
}
