package com.torneza.view.refresh.base;

import android.graphics.drawable.Drawable;

/** Look of the pull-to-refresh header and footer. */
public interface ILoadingLayout {

    void setPullDownDrawable(Drawable drawable);

    void setPullUpDrawable(Drawable drawable);

    void setTextColor(int color);

    void setRefreshingLabel(CharSequence label);
}
