/*
 * Lists house features that arrive in the intent as two parallel string lists, titles and
 * contents. It builds one HouseFeatureView per index and ends the list with a 20 dp grey spacer.
 * If either list is missing or the two differ in length, the empty state is shown instead. Its
 * title bar is a HouseDetailTitleBarStyle: the back button closes the page, and the notification
 * button opens the conversation list after a login check.
 */
package com.module.house.rent.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.framework.component.module.base.BaseActivity;
import com.framework.component.module.base.DefaultTitleBarStyle;
import com.framework.component.module.base.TitleBarLayout;
import com.framework.component.module.house.view.HouseDetailTitleBarStyle;
import com.framework.component.util.LoginManager;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.utils.UIUtils;
import com.module.chat.activity.ConversationListActivity;
import com.module.house.rent.view.HouseFeatureView;

import java.util.ArrayList;

public class HouseFeaturesActivity extends BaseActivity {
    private LinearLayout groupContainer;
    private ArrayList<String> featureTitles;
    private ArrayList<String> featureContents;
    private HouseDetailTitleBarStyle titleBarStyle;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // readIntent runs before the layout is set, so both lists are known when the page chooses
        // between the empty state and the content.
        readIntent();
        setContentView(R.layout.activity_house_features);

        groupContainer = (LinearLayout) findViewById(R.id.group_container);

        if (featureTitles == null || featureContents == null) {
            showEmpty();
            return;
        }

        // Titles and contents are paired by index, so three titles with two contents would leave
        // one title unmatched; a size mismatch therefore shows the empty state. Two empty lists
        // pass this check and show only the spacer.
        if (featureTitles.size() != featureContents.size()) {
            showEmpty();
            return;
        }

        for (int i = 0; i < featureTitles.size(); i++) {
            HouseFeatureView featureView = new HouseFeatureView(this);
            featureView.bindFeature(featureTitles.get(i), featureContents.get(i));
            groupContainer.addView(featureView);
        }
        addDivider();
        showContent();
    }
    
    private void addDivider() {
        View divider = new View(this);
        // dp2px converts the 20 dp height to pixels for the current screen density.
        divider.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dp2px(20)));
        divider.setBackgroundResource(R.color.grey_f5f5f5);
        groupContainer.addView(divider);
    }

    private void readIntent() {
        Intent intent = getIntent();
        featureTitles = intent.getStringArrayListExtra("feature_titles");
        featureContents = intent.getStringArrayListExtra("feature_contents");
    }

    @Override
    protected void onTitleBarStyleCreated(DefaultTitleBarStyle titleBarStyle) {
        super.onTitleBarStyleCreated(titleBarStyle);

        titleBarStyle.setRightImageVisibility(View.VISIBLE);
        titleBarStyle.setTitleTextView("房源特色");
    }

    @Override
    protected void onTitleBarCreated(View titleBar) {
        // The cast holds because createTitleBarBuilder installs a HouseDetailTitleBarStyle as this
        // page's title bar.
        titleBarStyle = (HouseDetailTitleBarStyle) titleBar;
        titleBarStyle.setTitle("房源特色");
        titleBarStyle.setOnHouseDetailTitleBarClickListener(new HouseDetailTitleBarStyle.OnHouseDetailTitleBarClickListener() {
            @Override
            public void onBackClick() {
                onBackPressed();
            }

            @Override
            public void onNotifyClick() {
                openConversationList();
            }
        });
    }
    
    private void openConversationList() {
        if (!LoginManager.getInstance().isLoggedIn()) {
            // A user who is not logged in is sent to login with request code 300019. Otherwise the
            // conversation list opens with SINGLE_TOP, so a copy already at the top of the stack
            // is reused rather than stacked again.
            LoginManager.getInstance().login(this, 300019);
        } else {
            Intent intent = new Intent(this, ConversationListActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
    }

    @Override
    protected TitleBarLayout.Builder createTitleBarBuilder() {
        return new TitleBarLayout.Builder(this).setTitleBar(new HouseDetailTitleBarStyle(this));
    }

    @Override
    protected boolean useBaseLayout() {
        return true;
    }
}
