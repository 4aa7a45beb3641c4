/*
 * Shows the review state of one owner's house listing, identified by the "applyId" intent extra.
 * onCreate builds a StatePresenter, whose constructor hands itself back through setPresenter, and
 * then asks it to load. The presenter then calls showLoading, followed by showHouseInfo or
 * showLoadError. showHouseInfo looks up the views, fills in the house text, decides whether the
 * reason icon opens AuditFailReasonActivity, and plays a one-shot frame animation. Tapping retry
 * from the error state reloads, and onDestroy calls the presenter's stop.
 */
package com.framework.component.module.house.ownercenter.state;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bean.proprietor.OwnerHouseInfoData;
import com.framework.component.module.base.BaseActivity;
import com.framework.component.module.base.DefaultTitleBarStyle;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.application.AppApplication;
import com.cydetec.sh.android.utils.SystemUtils;

public class OwnerHouseStateActivity extends BaseActivity implements StateContract.View {
    private StateContract.Presenter presenter;
    private TextView houseNameView, addressView;
    private ImageView animationView, reasonIconView;
    private TextView titleView, contentView;
    private TextView priceView, priceUnitView;
    private String applyId;

    @Override
    protected boolean useBaseLayout() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_owner_house_state);
        applyId = getIntent().getStringExtra("applyId");
        // The new presenter is not stored here: its constructor calls setPresenter, which fills
        // the presenter field before the next line uses it.
        new StatePresenter(this, AppApplication.getInstance().getHttpProxy(), applyId);
        presenter.loadData();
    }

    /**
     * Views are looked up only here, and this runs only from showHouseInfo. The view fields
     * therefore stay null until data has arrived, and startAnimation relies on being called after
     * this.
     */
    private void initViews() {
        houseNameView = (TextView) findViewById(R.id.tv_house_name);
        addressView = (TextView) findViewById(R.id.tv_address);
        animationView = (ImageView) findViewById(R.id.iv_animation);
        reasonIconView = (ImageView) findViewById(R.id.iv_reason);
        titleView = (TextView) findViewById(R.id.tv_title);
        contentView = (TextView) findViewById(R.id.tv_content);
        priceView = (TextView) findViewById(R.id.tv_price);
        priceUnitView = (TextView) findViewById(R.id.tv_price_unit);
    }

    @Override
    public void showLoading() {
        baseLayout.showProgress(false, null);
    }

    @Override
    public void showHouseInfo(final OwnerHouseInfoData data) {
        initViews();
        baseLayout.showContent();
        fillHouseInfo(data);
        showAuditReason(data);
        startAnimation();
    }

    private void showAuditReason(final OwnerHouseInfoData data) {
        // The icon shows only when statusCode is not 2 and both msgLine1 and allReasons have text;
        // for example, status 2 hides it even when reasons are present. The listener captures
        // data, so a tap opens the reason page with this response's allReasonsTitle and
        // allReasons.
        if (data.statusCode != 2
                && !TextUtils.isEmpty(data.msgLine1)
                && !TextUtils.isEmpty(data.allReasons)) {
            reasonIconView.setVisibility(View.VISIBLE);
            reasonIconView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    Intent intent = new Intent(OwnerHouseStateActivity.this, AuditFailReasonActivity.class)
                            .putExtra(AuditFailReasonActivity.EXTRA_TITLE, data.allReasonsTitle)
                            .putExtra(AuditFailReasonActivity.EXTRA_CONTENT, data.allReasons);
                    startActivity(intent);
                }
            });
        } else {
            // GONE, not INVISIBLE, so the hidden icon also takes no layout space.
            reasonIconView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoadError() {
        baseLayout.showError("网络开小差", "点击重试");
    }

    @Override
    public void onErrorClick() {
        presenter.loadData();
    }

    @Override
    public void startAnimation() {
        // The frame count and name prefix come from extras, defaulting to 38 and
        // "anim_searching_". Frames are drawables named prefix1 to prefixN, looked up by name
        // through SystemUtils.getDrawableId. At 100 ms per frame, the default plays once for 3.8 s
        // and stops on its last frame.
        int frameNo = getIntent().getIntExtra("animationFrameNo", 38);
        String prefix = getIntent().getStringExtra("animationPrefix");
        if (TextUtils.isEmpty(prefix)) {
            prefix = "anim_searching_";
        }
        AnimationDrawable mAnimationDrawable = new AnimationDrawable();
        for (int i = 1; i <= frameNo; i++) {
            int index = SystemUtils.getDrawableId(this, prefix + i);
            Drawable frame = getResources().getDrawable(index);
            mAnimationDrawable.addFrame(frame, 100);
        }
        mAnimationDrawable.setOneShot(true);
        animationView.setImageDrawable(mAnimationDrawable);
        mAnimationDrawable.start();
    }

    private void fillHouseInfo(OwnerHouseInfoData data) {
        houseNameView.setText(data.propertyName);
        // The address joins building name and room number with a hyphen; for example, "3" and
        // "1201" give "3-1201".
        addressView.setText(data.buildingName + "-" + data.roomNo);
        priceView.setText(data.priceText);
        priceUnitView.setText(data.unitText);
        titleView.setText(data.msgStatus);
        contentView.setText(data.msgLine1);
    }

    @Override
    public void setPresenter(@NonNull StateContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onTitleBarStyleCreated(DefaultTitleBarStyle titleBarStyle) {
        titleBarStyle.setTitleTextView("我的房子");
        // The left image is replaced only when imageId > 0, so the default of 0 keeps the title
        // bar's own image.
        int imageId = getIntent().getIntExtra("imageId", 0);
        if (imageId > 0) {
            titleBarStyle.setLeftImage(imageId);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter's stop nulls the cached token, phone and user id in ConstantValue, so
        // leaving this page clears those shared values.
        presenter.stop();
    }
}
