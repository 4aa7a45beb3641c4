/*
 * Vertical LinearLayout that places a title bar of fixed height, taken from the title_bar_height
 * dimension, above the content view. It records a type string that tells callers whether the bar
 * is the default style. The Builder collects the content, the bar and the type, with the type
 * defaulting to TYPE_CUSTOMIZE.
 */
package com.framework.component.module.base;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.cydetec.sh.android.R;

public class TitleBarLayout extends LinearLayout {

    public static final String TYPE_DEFAULT   = "default";
    public static final String TYPE_CUSTOMIZE = "customize";

    private String titleBarType;
    private View   titleBar;

    public TitleBarLayout(Context context) {
        super(context);
    }

    /**
     * contentView must be non-null or an IllegalArgumentException is thrown; titleBar must also be
     * non-null, because addView rejects a null child.
     */
    public TitleBarLayout(Context context, View contentView, View titleBar, String type) {
        super(context);
        titleBarType = type;
        this.titleBar = titleBar;

        if (contentView == null) {
            throw new IllegalArgumentException("ContentView must not be null");
        }
        setOrientation(LinearLayout.VERTICAL);
        // The dimension is converted to whole pixels for the title bar's fixed height.
        int titleBarHeight = context.getResources().getDimensionPixelSize(R.dimen.title_bar_height);
        addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, titleBarHeight));
        addView(contentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public View getTitleBar() {
        return titleBar;
    }

    /**
     * TextUtils.equals tolerates null, so a null type counts as not default.
     */
    public boolean isDefaultStyle() {
        return TextUtils.equals(titleBarType, TYPE_DEFAULT);
    }

    public static class Builder {

        Context      context;
        View         contentView;
        View         titleBar;
        /**
         * Builders that never call setType produce a custom-style bar, which BaseActivity and
         * BaseFragment hand to onTitleBarCreated.
         */
        String       type = TYPE_CUSTOMIZE;
        LayoutInflater inflater;

        public Builder(Context context) {
            this.context = context;
            this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        /**
         * 设置内容布局
         */
        public Builder setContentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        public Builder setContentLayout(int contentRes) {
            contentView = inflater.inflate(contentRes, null);
            return this;
        }

        /**
         * 设置标题栏布局
         */
        public Builder setTitleBar(View titleBar) {
            this.titleBar = titleBar;
            return this;
        }

        /**
         * 标题栏类型
         * <p/>
         * <p> {@link #TYPE_CUSTOMIZE} 自定义标题栏布局样式</p>
         * <p> {@link #TYPE_DEFAULT} 默认标题栏布局样式</p>
         *
         * @param type 标题栏类型（样式）
         */
        public Builder setType(String type) {
            this.type = type;
            return this;
        }

        public TitleBarLayout build() {
            return new TitleBarLayout(context, contentView, titleBar, type);
        }
    }

}
