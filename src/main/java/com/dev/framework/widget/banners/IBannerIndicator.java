/*
 * Contract for a page indicator added to Banner: it supplies its view, receives the page count and
 * each selected real position, and adjusts the layout params Banner passes in.
 */
package com.dev.framework.widget.banners;

import android.view.View;
import android.widget.RelativeLayout;

public interface IBannerIndicator {

    View getView();

    void onPageSelected(int position);

    void setCount(int count);

    RelativeLayout.LayoutParams applyLayoutParams(RelativeLayout.LayoutParams params);

}
