package com.torneza.android.secondhouse.presenter;

import com.torneza.android.secondhouse.activity.RecommendCommunityListActivity;
import java.util.List;

public class RecommendCommunityListPresenter {
    public RecommendCommunityListPresenter(RecommendCommunityListActivity recommendCommunityListActivity) {
    }
    public List<String> loadCommunityList(String value, String value2) {
        return null;
    }
}
