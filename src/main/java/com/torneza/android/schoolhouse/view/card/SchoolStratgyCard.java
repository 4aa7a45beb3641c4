/*
 * Shows the school home's strategy articles as rows inside an inflated card, with each row opening
 * its article's URL. A "more" link opens a list URL. setData and setMoreUrl are independent and
 * may be called in either order. Both attach the shared LinkClick listener.
 */
package com.torneza.android.schoolhouse.view.card;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torneza.android.R;
import com.torneza.android.schoolhouse.model.SchoolIndexBean;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.util.UrlSchemeUtils;

import java.util.List;

/** The school home's guides (学区攻略): one row an article, a tap opens it; "more" opens the list of all. */
public class SchoolStratgyCard extends LinearLayout {
    public SchoolStratgyCard(Context context) {
        super(context);
        setOrientation(VERTICAL);
        inflate(context, R.layout.school_home_strategy_card, this);
    }
    public SchoolStratgyCard(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setOrientation(VERTICAL);
        inflate(context, R.layout.school_home_strategy_card, this);
    }
    public void setData(List<SchoolIndexBean.GonglueBean> data) {
        LinearLayout list = (LinearLayout) findViewById(R.id.ll_strategy_list);
        // Only the inner list is cleared, so the card's other inflated views, such as the "more"
        // link, survive a rebind.
        list.removeAllViews();
        for (SchoolIndexBean.GonglueBean article : data) {
            // Inflated against the inner list without attaching, so each row gets that list's
            // layout params before addView.
            TextView row = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_school_strategy, list, false);
            row.setText(article.title);
            row.setOnClickListener(new LinkClick(article.action_url));
            list.addView(row);
        }
    }
    public void setMoreUrl(String moreUrl) {
        View more = findViewById(R.id.tv_strategy_more);
        // A null or empty URL hides the link. The listener is still set, but a view with
        // visibility GONE gets no taps.
        more.setVisibility(TextUtils.isEmpty(moreUrl) ? GONE : VISIBLE);
        more.setOnClickListener(new LinkClick(moreUrl));
    }

    /** Opens a link the way the app opens its links. */
    private class LinkClick implements OnClickListener {
        /**
         * Fixed per row when the listener is built, so each row keeps its own article URL.
         */
        private final String url;

        LinkClick(String url) {
            this.url = url;
        }

        @Override
        public void onClick(View v) {
            // The host context must be a BaseActivity for this cast.
            UrlSchemeUtils.openUrl(url, (BaseActivity) getContext());
        }
    }
}
