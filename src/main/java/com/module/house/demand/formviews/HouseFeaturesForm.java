/*
 * Stacks a SupplementDemandCard and a HouseFeaturesSelectCard in one FrameLayout and flips between
 * them with a Y-axis rotation. The tag select card shows first, and each card's link button starts
 * a flip to the other. A flip turns the visible card from 0 to 90 degrees, hides it, shows the
 * other and turns that one from −90 to 0. clearDraw, setFormData and setCallBack are forwarded to
 * both cards, so they share one listener and the same form data. isAnimating blocks a new flip
 * until the running one finishes its second half.
 */
package com.module.house.demand.formviews;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import com.bean.house.demandhouse.FormBean;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.module.house.demand.interfaces.IDrawView;
import com.module.house.demand.interfaces.IFormSelected;

public class HouseFeaturesForm extends FrameLayout implements IDrawView {

    private SupplementDemandCard supplementCard;
    private HouseFeaturesSelectCard selectCard;

    /**
     * True from the start of a flip until the incoming card finishes rotating; flip requests in
     * that time are ignored.
     */
    private boolean isAnimating;
    private ObjectAnimator hideSupplementAnimator;
    private ObjectAnimator hideSelectAnimator;

    /**
     * Multiplied by screen density so the camera depth used for the rotation scales with the
     * display.
     */
    public static final int CAMERA_DISTANCE = 10000;

    public HouseFeaturesForm(Context context) {
        this(context, null);
    }

    public HouseFeaturesForm(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HouseFeaturesForm(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        supplementCard = new SupplementDemandCard(context);
        selectCard = new HouseFeaturesSelectCard(context);
        // Only supplementCard starts GONE, so the tag select card is the first one visible.
        supplementCard.setVisibility(View.GONE); //初始显示tag标签选择界面

        float scale = getResources().getDisplayMetrics().density;
        supplementCard.setCameraDistance(scale * CAMERA_DISTANCE);
        selectCard.setCameraDistance(scale * CAMERA_DISTANCE);

        // Added after supplementCard, so selectCard is drawn on top.
        addView(supplementCard);
        addView(selectCard);

        supplementCard.setToTagsListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // VdsAgent.onClick receives each click before the flip starts.
                VdsAgent.onClick(this, v);
                showSelectCard();
            }
        });
        selectCard.setToSupplementListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                showSupplementCard();
            }
        });
    }

    @Override
    public void clearDraw() {
        selectCard.clearDraw();
        supplementCard.clearDraw();
    }

    @Override
    public void commitDraw() {
    }

    /**
     * 展示标签选择界面
     */
    private void showSelectCard() {
        if (!isAnimating) {
            isAnimating = true;
            // Built once, lazily, and reused; its end listener runs the second half of the flip
            // each time it finishes.
            if (hideSupplementAnimator == null) {
                hideSupplementAnimator = ObjectAnimator.ofFloat(supplementCard, "rotationY", 0f, 90f);
                hideSupplementAnimator.setDuration(500);
                hideSupplementAnimator.setInterpolator(new AccelerateInterpolator());
                hideSupplementAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // The visibility swap happens at 90 degrees, when the card is edge-on. The
                        // incoming card then turns from −90 to 0, so it looks like one continuous
                        // rotation. Each half lasts 500 ms, accelerating out and decelerating in.
                        supplementCard.setVisibility(View.GONE);
                        selectCard.setVisibility(View.VISIBLE);
                        // A new show animator is made for each flip; its end listener clears
                        // isAnimating.
                        ObjectAnimator showSelectCardAnimator = ObjectAnimator.ofFloat(selectCard, "rotationY", -90f, 0f);
                        showSelectCardAnimator.setInterpolator(new DecelerateInterpolator());
                        showSelectCardAnimator.setDuration(500);
                        showSelectCardAnimator.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                isAnimating = false;
                            }
                        });
                        showSelectCardAnimator.start();
                    }
                });
            }
            hideSupplementAnimator.start();
        }
    }

    /**
     * 展示补充需求界面
     */
    private void showSupplementCard() {
        if (!isAnimating) {
            isAnimating = true;
            // Mirror of showSelectCard with the two cards swapped.
            if (hideSelectAnimator == null) {
                hideSelectAnimator = ObjectAnimator.ofFloat(selectCard, "rotationY", 0f, 90f);
                hideSelectAnimator.setDuration(500);
                hideSelectAnimator.setInterpolator(new AccelerateInterpolator());
                hideSelectAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        selectCard.setVisibility(View.GONE);
                        supplementCard.setVisibility(View.VISIBLE);
                        ObjectAnimator showSupplementCardAnimator = ObjectAnimator.ofFloat(supplementCard, "rotationY", -90f, 0f);
                        showSupplementCardAnimator.setInterpolator(new DecelerateInterpolator());
                        showSupplementCardAnimator.setDuration(500);
                        showSupplementCardAnimator.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                isAnimating = false;
                            }
                        });
                        showSupplementCardAnimator.start();
                    }
                });
            }
            hideSelectAnimator.start();
        }
    }


    /**
     * Reads the supplement text from its card whichever card is showing.
     */
    public String getSupplementDemand() {
        return supplementCard.getSupplementDemand();
    }

    @Override
    public void setFormData(FormBean data) {
        selectCard.setFormData(data);
        supplementCard.setFormData(data);
    }

    @Override
    public void setCallBack(IFormSelected formSelectedListener) {
        selectCard.setCallBack(formSelectedListener);
        supplementCard.setCallBack(formSelectedListener);
    }
}
