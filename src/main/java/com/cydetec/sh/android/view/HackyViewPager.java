package com.cydetec.sh.android.view;

import android.support.v4.view.ViewPager;

public class HackyViewPager extends ViewPager {
}
