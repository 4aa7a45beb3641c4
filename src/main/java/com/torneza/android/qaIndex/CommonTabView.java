/*
 * Builds one tab's view from the common_tab layout, with a fixed title and icon set at
 * construction. Callers place the view from getView, attach a click listener to its root, and can
 * show badge text or a dot marker, each toggled on its own.
 */
package com.torneza.android.qaIndex;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.torneza.android.R;
import com.torneza.common.viewmap.ViewMapping;
import com.torneza.common.viewmap.ViewMappingUtil;
import com.torneza.view.MyTextView;

public class CommonTabView {
    private Context context;
    private String title;
    private int iconRes;
    private View rootView;

    @ViewMapping(id = R.id.tabIcon)
    private ImageView iconView;

    @ViewMapping(id = R.id.tabBadge)
    private MyTextView badgeText;

    @ViewMapping(id = R.id.tabPoint)
    private ImageView badgeIcon;

    @ViewMapping(id = R.id.tabName)
    private MyTextView nameText;

    /**
     * Inflates at once, so getView and the setters can be used as soon as the constructor returns.
     */
    public CommonTabView(Context context, String title, int iconRes) {
        this.context = context;
        this.title = title;
        this.iconRes = iconRes;
        initView();
    }

    public String getTitle() {
        return title;
    }

    private void initView() {
        // Inflated without a parent, so the caller must add the returned view to its own layout.
        rootView = LayoutInflater.from(context).inflate(R.layout.common_tab, null);
        // Maps the annotated fields. It must run before the title and icon are applied to them.
        ViewMappingUtil.mapViews(this, rootView);

        nameText.setText(title);
        iconView.setImageResource(iconRes);
    }

    public View getView() {
        return rootView;
    }

    private void applyBadge(String badge) {
        // A null or empty badge hides the badge text. Any other value is shown as given.
        if (!TextUtils.isEmpty(badge)) {
            badgeText.setText("" + badge);
            badgeText.setVisibility(View.VISIBLE);
        } else {
            badgeText.setVisibility(View.GONE);
        }
    }


    private void applyDotVisibility(boolean visibility) {
        // Toggles only the dot image. The badge text's visibility is set separately by applyBadge.
        badgeIcon.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    public void setDotVisible(boolean visibility) {
        applyDotVisibility(visibility);
    }

    public void setBadge(String badge) {
        applyBadge(badge);
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.rootView.setOnClickListener(onClickListener);
    }


}
