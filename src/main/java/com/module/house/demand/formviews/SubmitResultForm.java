/*
 * A white bottom panel that reports the outcome of sending the demand. It slides up from below its
 * resting spot, shows a loading, error or normal state, and then the result notes. init inflates
 * the layout and hides the view. Two posted steps then size it and move it one height below its
 * bottom-aligned spot. getShowAnima and createHideAnimator move it up or down by that same height.
 */
package com.module.house.demand.formviews;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bean.house.demandhouse.DemandhouseSubmitBean;
import com.framework.component.module.util.ViewUtil;
import com.cydetec.sh.android.R;
import com.module.house.demand.DemandhouseUtil;

public class SubmitResultForm extends RelativeLayout {
    Button submitButton;
    View errorView;
    TextView errorTip;
    TextView titleView;
    TextView tipView;
    DemandhouseUtil.State state = DemandhouseUtil.State.Normal;
    ImageView gifImage;

    public SubmitResultForm(Context context) {
        super(context);
        init(context);
    }

    public SubmitResultForm(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // Returning true consumes every touch on the panel, so taps on its empty area do not reach
        // views behind it.
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });
        LayoutInflater.from(context).inflate(R.layout.layout_demandhouse_form_submit_result, this);
        errorView = findViewById(R.id.view_error);
        submitButton = (Button) findViewById(R.id.btn_submit);
        errorTip = (TextView) findViewById(R.id.tv_error_tip);
        titleView = (TextView) findViewById(R.id.view_title);
        tipView = (TextView) findViewById(R.id.tv_tip);
        setBackgroundColor(Color.WHITE);
        // Stays invisible until getShowAnima is called.
        setVisibility(INVISIBLE);
        // Posted so the resizing runs after construction, on the view's message queue.
        post(new Runnable() {
            @Override
            public void run() {
                adjustLayout();
            }

        });
        gifImage = (ImageView) findViewById(R.id.image_gif_result);
    }

    private void adjustLayout() {
        // Button and panel heights are scaled by ViewUtil.scaleToScreen; the new RelativeLayout
        // params pin the panel to its parent's bottom edge.
        RelativeLayout.LayoutParams params = (LayoutParams) submitButton.getLayoutParams();
        params.height = ViewUtil.scaleToScreen(44);
        submitButton.setLayoutParams(params);
        params = new LayoutParams(LayoutParams.MATCH_PARENT, ViewUtil.scaleToScreen(349));
        params.addRule(ALIGN_PARENT_BOTTOM);
        setLayoutParams(params);

        // Posted again so getHeight reflects the new height before shifting; Y then sits one full
        // height lower, just below its bottom-aligned spot.
        post(new Runnable() {
            @Override
            public void run() {
                setY(getY() + getHeight());
            }
        });
    }

    private int getScreenH() {
        return ViewUtil.getScreenHeight(getContext());
    }

    /**
     * Makes the panel visible, then animates Y up by its height from where it is, back to the
     * bottom-aligned spot after adjustLayout's shift.
     */
    public ObjectAnimator getShowAnima() {
        setVisibility(VISIBLE);
        return ObjectAnimator.ofFloat(this, "Y", getY(), getY() - getHeight());
    }

    /**
     * 创建隐藏动画
     */
    public ObjectAnimator createHideAnimator() {
        // Moves Y down by one height from its current position; visibility is not changed.
        return ObjectAnimator.ofFloat(this, "Y", getY(), getY() + getHeight());
    }

    public void setState(DemandhouseUtil.State state) {
        // Passing the current state does nothing; since the field starts as Normal, a first
        // setState(Normal) leaves the layout's default views untouched.
        if (this.state != state) {
            this.state = state;
            switch (state) {
                case Normal:
                    errorView.setVisibility(GONE);
                    submitButton.setVisibility(VISIBLE);
                    submitButton.setText("去聊天列表查看");
                    break;
                // Loading shows the spinner and loading texts inside errorView and hides the
                // button and the error tip.
                case Loading:
                    errorView.setVisibility(VISIBLE);
                    errorView.findViewById(R.id.tv_loading_title).setVisibility(VISIBLE);
                    errorView.findViewById(R.id.tv_loading_tip).setVisibility(VISIBLE);
                    errorView.findViewById(R.id.progressBar).setVisibility(VISIBLE);
                    errorView.findViewById(R.id.iv_error).setVisibility(GONE);
                    submitButton.setVisibility(GONE);
                    errorView.findViewById(R.id.iv_error).setVisibility(GONE);
                    errorTip.setVisibility(GONE);
                    break;
                // Error swaps the spinner for the error image, shows the tip, and brings the
                // button back with different text.
                case Error:
                    errorTip.setVisibility(VISIBLE);
                    errorView.setVisibility(VISIBLE);
                    errorView.findViewById(R.id.tv_loading_title).setVisibility(GONE);
                    errorView.findViewById(R.id.tv_loading_tip).setVisibility(GONE);
                    errorView.findViewById(R.id.progressBar).setVisibility(GONE);
                    errorView.findViewById(R.id.iv_error).setVisibility(VISIBLE);
                    submitButton.setVisibility(VISIBLE);
                    submitButton.setText("发送需求给经纪人");
                    break;
            }
        }
    }

    public DemandhouseUtil.State getCurState() {
        return state;
    }

    /**
     * Shows the title and tip and puts the bean's notes in the title; the state is not changed
     * here.
     */
    public void showResult(DemandhouseSubmitBean demandhouseSubmitBean) {
        titleView.setVisibility(VISIBLE);
        tipView.setVisibility(VISIBLE);
        titleView.setText(demandhouseSubmitBean.getNotes());
    }
}
