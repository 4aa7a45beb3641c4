/*
 * Shows a dialog in which the user gives an agent a star score and more feedback, then submits it
 * through a home-page API call. The caller sets the data and the listener before showing it.
 * onCreate then binds the views, sizes the window, wires the listeners, fills the header from the
 * data and starts a balance request. The first star rating collapses the header and adds a
 * RatingAgentView, which decides when submitting is allowed and supplies the score, remark and
 * items that submit sends. The balance reply and the rating view can come in either order, and a
 * successful submit dismisses the dialog and notifies the listener.
 */
package com.torneza.android.agent;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.torneza.android.R;
import com.torneza.android.agent.model.RatingAgentDialogBean;
import com.torneza.android.agent.model.RatingAgentModel;
import com.torneza.android.agent.model.RatingAgentResult;
import com.torneza.android.homepage.net.HomePageApiService;
import com.torneza.dialogs.fragment.SimpleDialogFragment;
import com.torneza.dialogs.itf.IPositiveButtonDialogListener;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.base.IntentFactory;
import com.torneza.middlewarelibrary.ljconst.ConstantUtil;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.middlewarelibrary.statistics.LJAnalyticsUtils;
import com.torneza.middlewarelibrary.tools.imageloader.ImageOptions;
import com.torneza.middlewarelibrary.tools.imageloader.LJImageLoader;
import com.torneza.middlewarelibrary.util.DensityUtil;
import com.torneza.middlewarelibrary.util.ImageUtil;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.util.DateUtil;
import com.torneza.util.ToastUtil;
import com.torneza.view.MyRatingBar;
import com.torneza.view.MyRatingBar$OnRatingBarChangeListener;

import retrofit2.Response;

/**
 * 评价经纪人弹窗
 */
public class RatingAgentDialog extends Dialog implements IPositiveButtonDialogListener {
    /**
     * These are the property names handed to ObjectAnimator, so they must match the View setters
     * translationY and alpha.
     */
    private static final String PROPERTY_TRANSLATION_Y = "translationY";
    private static final String PROPERTY_ALPHA = "alpha";
    /**
     * This is the key read from the JSON object that the balance request returns.
     */
    private static final String BALANCE_KEY = "balance";

    // 弹窗尺寸比例配置
    private static final float DIALOG_WIDTH_RATIO = 0.9f;      // 宽度占屏幕90%
    /**
     * The initial height is only a starting size; onScoreSelected later resizes the window to fit
     * the rating content, still capped by the maximum ratio.
     */
    private static final float DIALOG_HEIGHT_RATIO = 0.7f;     // 高度占屏幕70%
    private static final float DIALOG_MAX_HEIGHT_RATIO = 0.85f; // 最大高度占屏幕85%

    // 动画配置
    private static final int SLIDE_DISTANCE_DP_LARGE = 80;     // 大幅滑动距离(dp)
    private static final int SLIDE_DISTANCE_DP_SMALL = 10;     // 小幅滑动距离(dp)

    // UI基础尺寸
    private static final int BASE_HEIGHT_DP = 270;             // 基础高度(dp)

    /**
     * The context must be a BaseActivity, because sizing and the confirm dialog cast it to one.
     */
    private Context context;
    private OnDataSetChangeListener listener;

    @Bind(R.id.tv_desc)
    TextView mTvDesc;
    @Bind(R.id.tv_agent_name)
    TextView mTvAgentName;
    @Bind(R.id.tv_time)
    TextView mTvTime;
    @Bind(R.id.fl_root)
    FrameLayout mFrame;
    @Bind(R.id.iv_bg)
    ImageView mIvBg;
    @Bind(R.id.iv_icon)
    ImageView mIvIcon;
    @Bind(R.id.rb_evaluate)
    MyRatingBar mRbEvaluate;
    @Bind(R.id.ll_container)
    LinearLayout mLlContainer;
    @Bind(R.id.tv_anonymous)
    TextView mTvAnonymous;
    @Bind(R.id.tv_not_evaluate)
    TextView mTvNotEvaluate;
    @Bind(R.id.tv_btn_submit)
    TextView mBtnSubmit;


    /**
     * This is set only by the rating view's submit-state callback; while false, tapping submit
     * does nothing.
     */
    boolean canSubmit;
    /**
     * The flag is true until the first rating plays the collapse. After that, the cancel text
     * opens the call confirmation instead of dismissing, and later ratings skip the collapse.
     */
    boolean canDismiss = true;
    /**
     * Any negative value means no balance has been received yet; addRatingView forwards the value
     * only when it is zero or more.
     */
    int pendingBalance = -1000;

    private RatingAgentDialogBean data;

    /**
     * The view stays null until the first rating, so onScoreSelected and submit rely on
     * addRatingView having run first.
     */
    RatingAgentView ratingView;

    public RatingAgentDialog(Context context) {
        super(context, R.style.custom_dialog_style);
        this.context = context;
    }

    public void setListener(OnDataSetChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The ButterKnife bind must follow setContentView, because it looks the fields up in the
        // inflated layout. bindData reads data here, so setData has to be called before the dialog
        // is first shown.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_rating_agent_view);
        ButterKnife.bind(this);

        // 设置弹窗尺寸
        setHeightByRatio(DIALOG_HEIGHT_RATIO);

        // 设置监听器
        initListeners();

        // 绑定数据
        bindData();

        // 加载余额
        loadBalance();
        // This tags the submit button with an analytics id used by the statistics library.
        LJAnalyticsUtils.setViewId(mBtnSubmit,"tijiaojingjirenpingjia");
    }

    private void initListeners() {
        // 评分选择监听器
        mRbEvaluate.setOnRatingBarChangeListener(new MyRatingBar$OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(MyRatingBar ratingBar, float rating, boolean fromUser) {
                // On the first rating the header collapses and the rating view is added before
                // onScoreSelected runs, because that method uses ratingView.
                if (canDismiss) {
                    // 第一次评分时播放收缩动画并添加评价视图
                    playCollapseAnimation();
                    addRatingView();
                }
                // The float rating is truncated, so a value such as 3.5 is treated as score 3.
                onScoreSelected((int) rating);
            }
        });

        // 提交按钮
        mBtnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });

        // 取消评分按钮
        mTvNotEvaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before any rating the dialog simply closes; afterwards the user is asked to
                // confirm a call instead.
                if (canDismiss) {
                    dismiss();
                } else {
                    showConfirmDialog("5550100");
                }
            }
        });
    }

    /**
     * This builds the rating view, listens to it so the submit button's colour and canSubmit
     * follow its state, and applies any balance that arrived earlier.
     */
    final void addRatingView() {
        ratingView = new RatingAgentView(context);

        ratingView.setModel(new RatingAgentModel(new AgentFeedbackDataHelper()));
        ratingView.setOnSubmitStateChangeListener(new RatingAgentView.OnSubmitStateChangeListener() {
            @Override
            public void onSubmitStateChanged(boolean canSubmit) {
                mBtnSubmit.setBackgroundResource(canSubmit ? R.drawable.corners_bg_themered : R.drawable.corners_bg_gray);
                RatingAgentDialog.this.canSubmit = canSubmit;
            }
        });
        // This covers the balance reply arriving before the first rating; otherwise loadBalance
        // passes it to the view directly.
        if (pendingBalance >= 0) {
            ratingView.setBalance(pendingBalance);
        }
        mLlContainer.addView(ratingView);

    }


    /**
     * Submitting is blocked while the view's score calls for participation the user has not given;
     * in that case only a hint toast is shown.
     */
    final void submit() {
        if (canSubmit) {

            if (ratingView.needsParticipation(ratingView.getScore()) && !ratingView.hasParticipated()){
                ToastUtil.showToast(R.string.hint_rating_participate);
            }else
            {
                // Disabling the button prevents a second request while this one is in flight.
                mBtnSubmit.setClickable(false);
                ToastUtil.showToast(UIUtils.getString(R.string.hint_rating_submitting));

                APIService.createService(HomePageApiService.class)
                        .submitRatingAgent(data.showingRecordId, ratingView.getRemark(), ratingView.getScore(), ratingView.getRatingItems())
                        .enqueue(new LinkCallbackAdapter<BaseResultDataInfo<RatingAgentResult>>() {
                            @Override
                            public void onResponse(BaseResultDataInfo<RatingAgentResult> response, Response<?> retrofitResponse, Throwable t) {
                                handleRatingResponse(response, retrofitResponse, t);
                            }

                            public void handleRatingResponse(BaseResultDataInfo<RatingAgentResult> response, Response<?> retrofitResponse, Throwable t) {
                                super.onResponse(response, retrofitResponse, t);
                                if (response != null) {
                                    // Error 0 finishes the dialog, and 20044 shows the error and
                                    // re-enables the button so the user can retry. Any other error
                                    // code is shown but still closes the dialog.
                                    switch (response.errno) {
                                        case 0:
                                            finishSubmit();
                                            break;

                                        case 20044:
                                            ToastUtil.showErrorCode(response.errno);
                                            mBtnSubmit.setClickable(true);
                                            break;

                                        default:
                                            ToastUtil.showErrorCode(response.errno);
                                            finishSubmit();
                                            break;
                                    }
                                }
                            }
                        });
            }


        }
    }


    /**
     * The listener is used without a null check, so setListener must be called before a submit can
     * finish.
     */
    final void finishSubmit() {
        dismiss();
        listener.onRatingSubmitted();
    }


    /**
     * This only stores the bean; it takes effect in onCreate, and submit later reads its
     * showingRecordId.
     */
    public void setData(RatingAgentDialogBean data) {
        this.data = data;
    }

    private void bindData() {
        if (data != null) {
            // If data is null the header views keep their layout defaults.
            mTvTime.setText(DateUtil.formatDate(data.seeTime, DateUtil.DATE_FORMAT));
            LJImageLoader.getInstance().loadUrlWithOptions(data.agentPhotoUrl, mIvIcon,
                    new ImageOptions().setType(ImageOptions.Type.CIRCLE)
                            .setPlaceholder(R.drawable.agent_default_avatar));
            mTvAgentName.setText(data.agentName);
            // The cover image is requested at a size of 360 by 150 through ImageUtil before
            // loading.
            LJImageLoader.getInstance().loadUrlWithOptions(ImageUtil.getSizedImageUrl(data.bigCoverPic, 360, 150), mIvBg,
                    new ImageOptions().setPlaceholder(R.drawable.default_house_image));
            mTvDesc.setText(UIUtils.getString(R.string.agent_rating_subtitle_house_list, data.communityName, data.seeHouseCount));
        }
    }

    /**
     * The reply may land before or after the rating view exists, and this method sends the balance
     * to whichever holder is current.
     */
    private void loadBalance() {
        APIService.createService(HomePageApiService.class).getBalance().enqueue(new LinkCallbackAdapter<BaseResultDataInfo<JsonObject>>() {
            @Override
            public void onResponse(BaseResultDataInfo<JsonObject> response, Response<?> retrofitResponse, Throwable t) {
                handleBalanceResponse(response, retrofitResponse, t);
            }

            public void handleBalanceResponse(BaseResultDataInfo<JsonObject> response, Response<?> retrofitResponse, Throwable t) {
                super.onResponse(response, retrofitResponse, t);
                // Replies that are missing, that carry no data or that have no balance key are
                // ignored, so pendingBalance stays negative.
                if (response != null && response.getData() != null && response.getData().has(BALANCE_KEY)) {

                    if (ratingView != null) {
                        ratingView.setBalance(response.getData().get(BALANCE_KEY).getAsInt());
                    } else {
                        pendingBalance = response.getData().get(BALANCE_KEY).getAsInt();

                    }
                }
            }
        });

    }


    /**
     * The phone number is appended to the confirmation message. The shared request code 1 and this
     * dialog as listener send the positive button to onPositiveButtonClicked.
     */
    private void showConfirmDialog(String phoneNumber) {
        SimpleDialogFragment.createBuilder(context, ((BaseActivity) context).getSupportFragmentManager(), this)
                .setTitle(UIUtils.getString(R.string.tip_lost_money))
                .setMessage(UIUtils.getString(R.string.tip_call_confirmation) + phoneNumber)
                .setNegativeButtonText(UIUtils.getString(R.string.btn_cancel))
                .setPositiveButtonText(UIUtils.getString(R.string.btn_call))
                .setRequestCode(1)
                .show();
    }

    /**
     * Called for every rating change after the rating view exists, this shows the label for the
     * score, passes the score on and resizes the window.
     */
    private void onScoreSelected(int score) {

        // Scores map to labels one-based: with five labels, score 3 shows satisfactionLabels[2],
        // while 0 or a score above the label count skips the label, view and size update.
        if (score > 0 && score <= ConstantUtil.satisfactionLabels.length) {
            mTvAnonymous.setText(ConstantUtil.satisfactionLabels[score - 1]);
            ratingView.setScore(score);
            // The height is the base header of 270 dp plus the rating content, capped in
            // applyWindowSize. For example, on a 2000 px tall screen the cap is 1700 px.
            applyWindowSize((DensityUtil.dpToPx(BASE_HEIGHT_DP) + ratingView.getContentHeight()));


        }


        // When the score needs no participation, the cancel text turns into a visible quit button;
        // otherwise it is hidden so the user has to complete participation and submit.
        if (!ratingView.needsParticipation(score)) {
            mTvNotEvaluate.setVisibility(View.VISIBLE);
            mTvNotEvaluate.setText(UIUtils.getString(R.string.quit));
            mTvNotEvaluate.setBackgroundResource(R.drawable.corners_bg_gray_fill_light);


        } else {

            mTvNotEvaluate.setVisibility(View.GONE);
        }
    }

    /**
     * 播放收缩动画并切换UI状态
     * 上移frame和tv_anonymous，同时淡出背景、经纪人名字和描述，时长300毫秒
     */
    final void playCollapseAnimation() {
        // Both moves use negative dp offsets, so the frame moves up 80 dp and the anonymous text
        // moves up 10 dp.
        ObjectAnimator moveFrame = ObjectAnimator.ofFloat(mFrame, PROPERTY_TRANSLATION_Y, 0, -DensityUtil.dpToPx(SLIDE_DISTANCE_DP_LARGE));

        ObjectAnimator moveAnonymous = ObjectAnimator.ofFloat(mTvAnonymous, PROPERTY_TRANSLATION_Y, 0, -DensityUtil.dpToPx(SLIDE_DISTANCE_DP_SMALL));

        ObjectAnimator fadeBg = ObjectAnimator.ofFloat(mIvBg, PROPERTY_ALPHA, 1, 0);

        ObjectAnimator fadeAgentName = ObjectAnimator.ofFloat(mTvAgentName, PROPERTY_ALPHA, 1, 0);

        ObjectAnimator fadeDesc = ObjectAnimator.ofFloat(mTvDesc, PROPERTY_ALPHA, 1, 0);

        AnimatorSet collapseSet = new AnimatorSet();
        collapseSet.play(moveFrame)
                .with(moveAnonymous)
                .with(fadeBg)
                .with(fadeAgentName)
                .with(fadeDesc);
        collapseSet.setDuration(300);

        // start returns at once, so the flag and the visibility changes below apply while the
        // animation is still running.
        collapseSet.start();
        // 之后再评分不再播放动画
        canDismiss = false;
        // The name and description are set to gone after their fade has started, and the submit
        // button, which only rating makes available, is shown.
        updateViewVisibility();
    }


    /**
     * 更新View的到最新需要的可见性
     */
    private void updateViewVisibility() {
        mTvAgentName.setVisibility(View.GONE);
        mTvDesc.setVisibility(View.GONE);
        mBtnSubmit.setVisibility(View.VISIBLE);
    }


    /**
     * The ratio is applied to the screen height in pixels; for example, 0.7 on a 2000 px screen
     * asks for 1400 px before the cap.
     */
    private void setHeightByRatio(double ratio) {
        applyWindowSize(DensityUtil.getScreenHeight((BaseActivity) context) * ratio);
    }


    private void applyWindowSize(double targetHeight) {
        // 计算最大高度限制
        int maxHeight = (int) (DensityUtil.getScreenHeight((BaseActivity) context)
                * DIALOG_MAX_HEIGHT_RATIO);

        // 限制高度不超过最大值
        if (targetHeight > maxHeight) {
            // Heights above 85% of the screen are clamped down, while smaller heights pass through
            // unchanged.
            targetHeight = maxHeight;
        }

        // 应用窗口尺寸
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The width is always reset to 90% of the screen width, so every resize keeps the width
        // fixed.
        lp.width = (int) (DensityUtil.getScreenWidth((BaseActivity) context) * DIALOG_WIDTH_RATIO);
        lp.height = (int) targetHeight;
        window.setAttributes(lp);
    }

    /**
     * 数据变化监听器
     */
    public interface OnDataSetChangeListener {
        /**
         * 评价提交结束后回调
         */
        void onRatingSubmitted();
    }

    /**
     * Every positive click dials the same fixed number shown in the confirm dialog, and the
     * request code is not checked.
     */
    @Override
    public void onPositiveButtonClicked(int requestCode) {
        // 处理弹窗确认回调
        new IntentFactory(context).goToCall("5550100");
    }
}
