/*
 * A card for one search-subscription push log. It shows the saved search name, the update time
 * formatted relative to today, and one PushHouseInfoView per house, each created with push type
 * "searchSubscribe". A "see all" link is shown only when the log has more data. Tapping it routes
 * to the log's searchUrl with a fixed sort parameter added, through SchemeUtils. bindLog stores
 * the log, and the click handler reads it from there.
 */
package com.module.push.view;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.bean.PushCommunityHouseResult;
import com.cydetec.sh.android.bean.PushMsgLog;
import com.cydetec.sh.android.utils.SchemeUtils;
import com.cydetec.sh.android.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * 推送通知: 搜索订阅
 *
 */
public class PushSearchSubscribeView extends LinearLayout implements View.OnClickListener {

    Context context;
    TextView filterText;
    TextView timeText;
    LinearLayout houseContainer;
    TextView seeAllText;
    LinearLayout seeAllLayout;

    /**
     * Set by bindLog and read by onClick, so a tap on the link before binding has no log to route
     * with.
     */
    PushMsgLog msgLog;

    public PushSearchSubscribeView(Context context) {
        this(context, null);
    }

    public PushSearchSubscribeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews(context);
        setupLayout();
    }

    private void initViews(Context context) {
        inflate(context, R.layout.view_push_search_subscribe, this);
        filterText = (TextView) findViewById(R.id.text_filter);
        timeText = (TextView) findViewById(R.id.text_time);
        houseContainer = (LinearLayout) findViewById(R.id.layout_container);
        seeAllText = (TextView) findViewById(R.id.text_see_all_new);
        seeAllLayout = (LinearLayout) findViewById(R.id.layout_see_all_new);
        // Only the text is clickable, not the surrounding layout whose visibility bindLog toggles.
        seeAllText.setOnClickListener(this);
    }

    private void setupLayout() {
        // Vertical, so the header and the house rows stack.
        setOrientation(VERTICAL);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        setLayoutParams(params);
    }

    public void bindLog(PushMsgLog msgLog) {
        this.msgLog = msgLog;
        // The link row is shown only when hasMoreData is true.
        seeAllLayout.setVisibility(msgLog.hasMoreData?VISIBLE:GONE);
        updateTimeText();
        updateFilterText();
        addHouseCards(msgLog.houseList);
    }

    private void updateTimeText() {
        // updateTime is converted to milliseconds first; a result of zero or less is shown as an
        // empty string.
        String time = formatTime(Utils.toTimeMillis(msgLog.updateTime));
        timeText.setText(time);
    }

    private void updateFilterText() {
        // An empty or null name leaves whatever text the view already had, including a name from
        // an earlier bind.
        if (!TextUtils.isEmpty(msgLog.searchName)) {
            filterText.setText(msgLog.searchName);
        }
    }

    private void addHouseCards(List<PushCommunityHouseResult> houseList) {
        // Returns before removeAllViews, so binding a null or empty list keeps any cards from a
        // previous bind.
        if (houseList == null || houseList.size() == 0) {
            return;
        }
        // 清空原始数据
        houseContainer.removeAllViews();
        PushHouseInfoView houseInfoView;
        for (PushCommunityHouseResult house : houseList) {
            // Each row gets its push type before bindHouse, because bindHouse switches on it.
            houseInfoView = new PushHouseInfoView(context);
            houseInfoView.setPushType("searchSubscribe");
            houseInfoView.bindHouse(house);
            houseContainer.addView(houseInfoView);
        }
    }

    private String formatTime(long timestamp) {
        // Today shows hour and minute, earlier this year shows month-day, and older times show the
        // full year-month-day.
        if (timestamp > 0) {
            SimpleDateFormat format;
            if (Utils.isToday(timestamp)) {
                format = new SimpleDateFormat("HH:mm", Locale.getDefault());
            } else if (Utils.isThisYear(timestamp)) {
                format = new SimpleDateFormat("MM-dd", Locale.getDefault());
            } else {
                format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            }
            // SimpleDateFormat.format accepts the boxed long as epoch milliseconds.
            return format.format(timestamp);
        }
        return "";
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // appendQueryParameter adds sort_params=s7 after any query the search URL already has.
        Uri url = Uri.parse(msgLog.searchUrl)
                .buildUpon()
                .appendQueryParameter("sort_params", "s7")
                .build();
        SchemeUtils.route(context, url);
    }
}
