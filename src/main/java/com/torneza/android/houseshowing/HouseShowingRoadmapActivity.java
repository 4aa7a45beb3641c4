package com.torneza.android.houseshowing;

public class HouseShowingRoadmapActivity extends com.torneza.middlewarelibrary.base.BaseActivity {
}
