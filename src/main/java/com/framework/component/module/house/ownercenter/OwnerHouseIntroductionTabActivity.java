/*
 * Shows an owner's three introduction texts for one listing (buying experience, layout decoration
 * and property benefit), each with an optional status badge. The data comes from the
 * houseIntroduction extra. When that extra is absent, the data is fetched by houseSellId through
 * LJApi, and the base layout switches to content on success or to an error view on failure, whose
 * tap retries the load. Tapping a section's button starts OwnerCommonEditActivity with the field
 * name, its status name, a length limit, the current text and the whole introduction, and then
 * closes this screen.
 */
package com.framework.component.module.house.ownercenter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bean.house.proprietor.HouseIntroductionResponseBean;
import com.dev.framework.net.HttpCode;
import com.dev.framework.net.interfaces.IHttpResult;
import com.framework.component.module.base.BaseActivity;
import com.framework.component.module.base.DefaultTitleBarStyle;
import com.framework.component.module.house.ownercenter.bean.HouseIntroduction;
import com.framework.net.api.LJApi;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.ownerscenter.activity.OwnerCommonEditActivity;
import com.cydetec.sh.android.utils.UIUtils;

public class OwnerHouseIntroductionTabActivity extends BaseActivity implements View.OnClickListener {
    /**
     * This identifies the listing for the fetch and is forwarded to the editor.
     */
    private String houseSellId;
    /**
     * It is set either from the houseIntroduction extra or from the network reply;
     * showIntroduction needs it to be non-null.
     */
    HouseIntroduction introduction;

    private TextView storyText;
    private TextView decorationText;
    private TextView featureText;

    private TextView storyStatusText;
    private TextView decorationStatusText;
    private TextView featureStatusText;

    private Button storyButton;
    private Button decorationButton;
    private Button featureButton;
    private Button facilityButton;

    /**
     * This is sent as the second argument of getHouseIntroduction.
     */
    private final int defaultValue = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_owner_house_introduction_tab);
        houseSellId = getIntent().getStringExtra("houseSellId");
        // This is a Serializable extra. When it is absent, loadIntroduction fetches the data
        // instead.
        introduction = (HouseIntroduction) getIntent().getSerializableExtra("houseIntroduction");
        initViews();
        loadIntroduction();
        setClickListeners();
    }

    @Override
    protected int getStatusBarColor() {
        return Color.WHITE;
    }

    private void initViews() {
        storyText = (TextView)findViewById(R.id.tv_story);
        decorationText = (TextView)findViewById(R.id.tv_decoration);
        featureText = (TextView)findViewById(R.id.tv_feature);

        storyButton = (Button)findViewById(R.id.btn_story);
        storyStatusText = (TextView) findViewById(R.id.text_story_status);

        decorationStatusText = (TextView) findViewById(R.id.text_decoration_status);

        featureStatusText = (TextView) findViewById(R.id.text_feature_status);

        decorationButton = (Button)findViewById(R.id.btn_decoration);
        featureButton = (Button)findViewById(R.id.btn_feature);
        facilityButton = (Button)findViewById(R.id.btn_facility);
    }

    private void loadIntroduction() {
        // Data that was passed in is shown without a request; the API is called only when none was
        // passed.
        if (introduction != null) {
            showIntroduction();
        } else {
            hideLoading();
            LJApi.getInstance().getHouseIntroduction(houseSellId, defaultValue, new IHttpResult() {
                @Override
                public void onSuccess(Object response) {
                    setIntroductionFromResponse((HouseIntroductionResponseBean) response);
                }

                // This stores the reply, switches the base layout to its content view, and then
                // renders the sections.
                public void setIntroductionFromResponse(HouseIntroductionResponseBean bean) {
                    introduction = bean.getData();
                    baseLayout.showContent();
                    showIntroduction();
                }

                @Override
                public void onFailed(HttpCode httpCode) {
                    // This shows the base layout's error view; tapping it comes back through
                    // onErrorClick, which runs this method again.
                    showNetworkError2();
                }
            });
        }
    }

    private void showIntroduction() {
        // All three sections follow the same rule. Text is set only when it is non-empty, so the
        // layout's default text stays otherwise. A null status hides the badge, and any other
        // status sets the badge label, text color and outline color from introduction's helpers.
        if (!TextUtils.isEmpty(introduction.getBuyingExperience())) {
            storyText.setText(introduction.getBuyingExperience());
            if (introduction.getBuyingExperienceStatus() == null) {
                storyStatusText.setVisibility(View.GONE);
            } else {
                storyStatusText.setVisibility(View.VISIBLE);
                storyStatusText.setText(introduction.getStatusText(introduction.getBuyingExperienceStatus()));
                storyStatusText.setTextColor(introduction.getStatusTextColor(introduction.getBuyingExperienceStatus()));
                applyStatusStyle(storyStatusText, introduction.getStatusColor(introduction.getBuyingExperienceStatus()));
            }
        }
        if (!TextUtils.isEmpty(introduction.getLayoutDecoration())) {
            decorationText.setText(introduction.getLayoutDecoration());
            if (introduction.getLayoutDecorationStatus() == null) {
                decorationStatusText.setVisibility(View.GONE);
            } else {
                decorationStatusText.setVisibility(View.VISIBLE);
                decorationStatusText.setText(introduction.getStatusText(introduction.getLayoutDecorationStatus()));
                decorationStatusText.setTextColor(introduction.getStatusTextColor(introduction.getLayoutDecorationStatus()));
                applyStatusStyle(decorationStatusText, introduction.getStatusColor(introduction.getLayoutDecorationStatus()));
            }
        }
        if (!TextUtils.isEmpty(introduction.getPropertyBenefit())) {
            featureText.setText(introduction.getPropertyBenefit());
            if (introduction.getPropertyBenefitStatus() == null) {
                featureStatusText.setVisibility(View.GONE);
            } else {
                featureStatusText.setVisibility(View.VISIBLE);
                featureStatusText.setText(introduction.getStatusText(introduction.getPropertyBenefitStatus()));
                featureStatusText.setTextColor(introduction.getStatusTextColor(introduction.getPropertyBenefitStatus()));
                applyStatusStyle(featureStatusText, introduction.getStatusColor(introduction.getPropertyBenefitStatus()));
            }
        }
    }

    private void applyStatusStyle(View view, @ColorInt int color) {
        // The cast requires each status view's background to be a GradientDrawable; any other
        // background type throws ClassCastException.
        GradientDrawable drawable = (GradientDrawable) view.getBackground();
        // A 100dp radius exceeds half of a usual badge height, so the ends become full
        // semicircles, which gives a pill shape.
        drawable.setCornerRadius(UIUtils.dp2px(100));
        drawable.setStroke(UIUtils.dp2px(1), color);
    }

    private void setClickListeners() {
        decorationButton.setOnClickListener(this);
        featureButton.setOnClickListener(this);
        storyButton.setOnClickListener(this);
        facilityButton.setOnClickListener(this);
    }


    @Override
    protected void onTitleBarStyleCreated(DefaultTitleBarStyle style) {
        style.setTitleTextView("我来介绍我家");
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // The click is passed to VdsAgent before it is handled here.
        VdsAgent.onClick(this, v);
        String paramName = null;
        String statusName = null;
        // The default limit is 200 characters; only the story section raises it to 400.
        int maxLength = 200;
        String content = "";
        switch (v.getId()) {
            case R.id.btn_story:
                maxLength = 400;
                // With no loaded introduction, the editor starts with empty text.
                content = introduction != null ? introduction.getBuyingExperience() : "";
                paramName = "buyingExperience";
                break;
            case R.id.btn_decoration:
                content = introduction != null ? introduction.getLayoutDecoration() : "";
                paramName = "layoutDecoration";
                break;
            case R.id.btn_feature:
                content = introduction != null ? introduction.getPropertyBenefit() : "";
                paramName = "propertyBenefit";
                break;
            default:
                // Any other id, including btn_facility, returns here without opening the editor.
                return;
        }
        // The status key is derived from the field name; for example, buyingExperience gives
        // buyingExperienceStatus.
        statusName = paramName+"Status";
        Intent intent = new Intent(this, OwnerCommonEditActivity.class);
        intent.putExtra("houseSellId", houseSellId);
        intent.putExtra("maxLength", maxLength);
        intent.putExtra("paramName", paramName);
        intent.putExtra("statusName", statusName);
        intent.putExtra("content", content);
        intent.putExtra("houseIntroduction", introduction);
        startActivity(intent);
        // This screen closes once the editor has started, so going back from the editor does not
        // return to this instance.
        finish();
    }

    @Override
    protected boolean useBaseLayout() {
        return true;
    }

    @Override
    public void onErrorClick() {
        // This retries the same load; when there is no introduction extra, it repeats the request.
        loadIntroduction();
    }

}
