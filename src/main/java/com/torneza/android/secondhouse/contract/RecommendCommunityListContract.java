package com.torneza.android.secondhouse.contract;

public interface RecommendCommunityListContract {
}
