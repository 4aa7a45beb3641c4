package com.torneza.android.secondhouse.bean;

public class RecommendCommunityListBean implements java.io.Serializable {
}
