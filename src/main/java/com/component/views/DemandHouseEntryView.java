/*
 * Banner view that opens DemandHouseActivity. It inflates its own layout, fixes its height at 71
 * dp and listens to two child views. The close view hides the banner with an animation and stores
 * false under SHOW_ENTRY_PREF_KEY; the fill view starts the activity. hideView and showView change
 * visibility and report the change to an optional OnHideListener.
 */
package com.component.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.dev.framework.debug.log.LogUtil;
import com.framework.component.video.SimpleAnimationListener;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.utils.SharedPreferenceUtils;
import com.cydetec.sh.android.utils.UIUtils;
import com.module.house.demand.DemandHouseActivity;

// "需求找房"入口
public class DemandHouseEntryView extends RelativeLayout implements View.OnClickListener {

    /**
     * This class only ever writes false under this key; it never reads the key or writes true.
     */
    public static final String SHOW_ENTRY_PREF_KEY = "show_demand_house_entry";

    private static final String TAG = DemandHouseEntryView.class.getSimpleName();
    private OnHideListener hideListener;

    public DemandHouseEntryView(Context context) {
        this(context, null);
    }

    public DemandHouseEntryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DemandHouseEntryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public DemandHouseEntryView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // Inflates into this view itself, so the layout's children can be found directly with
        // findViewById below.
        inflate(context, R.layout.layout_demand_house_entry, this);

        // isInEditMode is true in the layout editor preview, where the background is skipped.
        if (!isInEditMode())
            setBackgroundResource(R.drawable.bg_demandhouse_enty);

        // Clickable, so taps on the banner body are consumed instead of reaching views behind it.
        setClickable(true);

        bindClickListeners();
    }

    private void bindClickListeners() {
        findViewById(R.id.view_close).setOnClickListener(this);
        findViewById(R.id.text_fill_immediately).setOnClickListener(this);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        // Whatever height the caller passes is replaced with 71 dp, and the caller's params object
        // itself is changed; null params throw a NullPointerException here.
        params.height = UIUtils.dp2px(71);
        super.setLayoutParams(params);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.view_close:
                LogUtil.withTag(TAG).logDebug("关闭需求找房入口");
                hideViewAnimated();
                // The preference is written right after the hide animation starts, so it is saved
                // even if the animation never completes.
                SharedPreferenceUtils.putConfigBoolean(SHOW_ENTRY_PREF_KEY, false);
                break;

            case R.id.text_fill_immediately:
                jumpToDemandHouse();
                break;
        }
    }

    // 跳转到需求找房填写界面
    private void jumpToDemandHouse() {
        LogUtil.withTag(TAG).logDebug("跳转需求找房");

        Context context = getContext();
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work when getContext() is not an Activity,
        // such as an application context.
        Intent intent = new Intent(context, DemandHouseActivity.class);
        intent.putExtra("TAG_JUMP_DIRECT_SHOW", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * When animated, the view stays visible until the animation ends and then becomes GONE. In
     * both cases onHide fires at once, before any animation finishes.
     */
    public void hideView(boolean needAnim) {
        if (needAnim) {
            final Animation hideAnim = AnimationUtils.loadAnimation(getContext(), R.anim.alpha_1_0_300);
            hideAnim.setAnimationListener(new SimpleAnimationListener(){
                @Override
                public void onAnimationEnd(Animation animation) {
                    clearAnimation();
                    setVisibility(GONE);
                }
            });
            startAnimation(hideAnim);
        } else {
            setVisibility(GONE);
        }

        if (hideListener != null) {
            hideListener.onHide();
        }

    }

    public void hideViewAnimated() {
        hideView(true);
    }

    /**
     * Shows the view at once with no animation, then calls onShow.
     */
    public void showView() {
        setVisibility(VISIBLE);

        if (hideListener != null) {
            hideListener.onShow();
        }
    }

    public void setOnHideListener(OnHideListener onHideListener) {
        hideListener = onHideListener;
    }

    /**
     * Callbacks fired by showView and hideView. setOnHideListener replaces any earlier listener,
     * and null stops the callbacks.
     */
    public interface OnHideListener {
        void onShow();

        void onHide();
    }
}
