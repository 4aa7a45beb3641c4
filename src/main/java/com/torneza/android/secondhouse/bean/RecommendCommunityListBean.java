package com.torneza.android.secondhouse.bean;

import java.io.Serializable;

public class RecommendCommunityListBean implements Serializable {
}
