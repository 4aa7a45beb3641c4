/*
 * Binds a HouseStyleBean to a list row: a title plus one grey 14sp TextView per info string,
 * stacked in a container. The constructor runs initViews, which finds the views and, from API 16
 * on, sets a transparent divider drawable on the container. bindData then clears and refills the
 * container on each call. Spacing between info lines comes from that divider on newer platforms,
 * or from explicit 20dp blank views on older ones.
 */
package com.framework.component.module.house.sell.holder;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dev.framework.util.SystemUtil;
import com.framework.component.module.house.sell.bean.HouseStyleBean;
import com.framework.component.ui.pullrefresh.PullBaseViewHolder;
import com.cydetec.sh.android.R;

public class HouseStyleHolder extends PullBaseViewHolder<HouseStyleBean> {
    TextView titleView;
    LinearLayout container;
    Context context;

    public HouseStyleHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        // The context field is set before initViews because initViews uses it for the dp
        // conversion.
        initViews(itemView);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    protected void initViews(View view) {
        titleView = (TextView) view.findViewById(R.id.tv_title);
        container = (LinearLayout) view.findViewById(R.id.ll_container);

        // The divider is screen width by 20dp and transparent, so it adds space without drawing
        // anything.
        if (supportsDivider()) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setSize(SystemUtil.screenWidth, SystemUtil.dp2px(context, 20));
            drawable.setColor(Color.TRANSPARENT);
            container.setDividerDrawable(drawable);
        }
    }

    @Override
    public void bindData(HouseStyleBean data) {
        titleView.setText(data.getTitle());
        // Clearing first keeps a recycled holder from keeping the previous item's lines.
        container.removeAllViews();
        // The info list must not be null here, and every entry is read as a String.
        for (int i = 0; i < data.getInfoList().size(); i++) {
            String text = data.getInfoList().get(i);
            TextView infoText = new TextView(context);
            infoText.setText(text);
            infoText.setTextColor(context.getResources().getColor(R.color.black_999999));
            infoText.setTextSize(14);
            container.addView(infoText, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            // Without divider support, the gap between lines is an explicit 20dp view.
            if (!supportsDivider() && i < data.getInfoList().size() - 1) {
                container.addView(new View(context), LayoutParams.MATCH_PARENT, SystemUtil.dp2px(context, 20));
            }
        }
        // A trailing 20dp spacer follows the last line on every platform, even when the info list
        // is empty.
        container.addView(new View(context), LayoutParams.MATCH_PARENT, SystemUtil.dp2px(context, 20));
    }

    private boolean supportsDivider() {
        // True from API 16 on, matching the TargetApi on initViews.
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1;
    }
}
