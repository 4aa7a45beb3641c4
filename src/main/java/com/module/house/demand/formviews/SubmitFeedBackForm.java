/*
 * Shows the outcome of sending a demand: a title with the count of agents reached, a horizontal
 * list of recommended agents, and a status area. showAgents fills the title and the adapter.
 * getShowAnima and getHideAnimator build, but do not start, vertical slides by the view's own
 * height. setState switches the status area between loading, error and normal layouts, and keeps
 * the current state so that repeated calls with the same state do nothing.
 */
package com.module.house.demand.formviews;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bean.house.demandhouse.RecommendAgent;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.utils.UIUtils;
import com.module.house.demand.DemandhouseUtil;
import com.module.house.demand.adapter.DemandHouseAgentAdapter;

import java.util.List;

public class SubmitFeedBackForm extends RelativeLayout {
    Context context;
    RecyclerView recyclerView;
    View errorTipView;
    Button submitButton;
    TextView titleView;
    TextView tvErrorTip;
    DemandHouseAgentAdapter agentAdapter;
    /**
     * Because the state starts as Normal, an initial setState(Normal) is ignored, and the first
     * look comes from the inflated layout.
     */
    DemandhouseUtil.State state = DemandhouseUtil.State.Normal;

    public SubmitFeedBackForm(Context context) {
        super(context);
        init(context);
    }

    public SubmitFeedBackForm(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {

        // Returning true consumes every touch that reaches this layout, so taps on its empty areas
        // do not fall through to views behind it.
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        this.context=context;
        agentAdapter=new DemandHouseAgentAdapter(context);
        LayoutInflater.from(context).inflate(R.layout.layout_demandhouse_form_submit_feedback,this);
        tvErrorTip= (TextView) findViewById(R.id.tv_error_tip);
        titleView= (TextView) findViewById(R.id.view_title);
        errorTipView=findViewById(R.id.view_error);
        submitButton= (Button) findViewById(R.id.btn_submit);
        recyclerView=(RecyclerView)findViewById(R.id.recycle);
        LinearLayoutManager manager=new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position=parent.getChildLayoutPosition(view);

                if (position!=0){
                    outRect.left= UIUtils.dp2px(8);
                }
            }
        });
        recyclerView.setAdapter(agentAdapter);
    }

    public void showAgents(List<RecommendAgent> agents){
        String numStr=agents.size()+"";
        // The fixed prefix is 7 characters long, so the span from 7 over the count's length enlarges
        // every digit of the count to 24dp. For 5 agents that is the "5".
        SpannableString text =new SpannableString("您的需求已发送"+numStr+"个经纪人");
        text.setSpan(new AbsoluteSizeSpan(24,true),7,7+numStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        titleView.setText(text);
        // The title is set before the list, and both come from the same list, so the count shown
        // matches the number of cards given to the adapter.
        agentAdapter.setAgents(agents);
    }

    public ObjectAnimator getShowAnima(){

        // Start and end are read from the current Y and height when the method is called. For a
        // view at Y 1800 with height 600, it slides from 1800 to 1200. Called before layout, when
        // the height is 0, it does not move.
        ObjectAnimator objectAnimator=ObjectAnimator.ofFloat(this,"Y",getY(),getY()-getHeight());
        return objectAnimator;
    }

    public ObjectAnimator getHideAnimator(){

        // The mirror of getShowAnima: it moves down by the current height, from Y to Y plus
        // height.
        ObjectAnimator objectAnimator=ObjectAnimator.ofFloat(this,"Y",getY(),getY()+getHeight());
        return objectAnimator;
    }

    public DemandhouseUtil.State getCurState(){
        return state;
    }

    public void setState(DemandhouseUtil.State newState){
        if (state!=newState){
            state=newState;

            // Loading shows the progress title, tip and bar and hides the error image, the submit
            // button and the error tip. Error swaps in the error image and tip and relabels the
            // button as a retry ("find agents again"). Normal hides the whole status area and
            // shows the button as an acknowledgement ("got it").
            switch (newState){
                case Loading:
                    errorTipView.setVisibility(VISIBLE);
                    errorTipView.findViewById(R.id.tv_loading_title).setVisibility(VISIBLE);
                    errorTipView.findViewById(R.id.tv_loading_tip).setVisibility(VISIBLE);
                    errorTipView.findViewById(R.id.progressBar).setVisibility(VISIBLE);
                    errorTipView.findViewById(R.id.iv_error).setVisibility(GONE);
                    submitButton.setVisibility(GONE);
                    errorTipView.findViewById(R.id.iv_error).setVisibility(GONE);
                    tvErrorTip.setVisibility(GONE);
                    break;

                case Error:
                    tvErrorTip.setVisibility(VISIBLE);
                    errorTipView.setVisibility(VISIBLE);
                    errorTipView.findViewById(R.id.tv_loading_title).setVisibility(GONE);
                    errorTipView.findViewById(R.id.tv_loading_tip).setVisibility(GONE);
                    errorTipView.findViewById(R.id.progressBar).setVisibility(GONE);
                    errorTipView.findViewById(R.id.iv_error).setVisibility(VISIBLE);
                    submitButton.setVisibility(VISIBLE);
                    submitButton.setText("重新找经纪人");
                    break;

                case Normal:
                    errorTipView.setVisibility(GONE);
                    submitButton.setVisibility(VISIBLE);
                    submitButton.setText("我知道了");
                    break;
            }
        }
    }
}
