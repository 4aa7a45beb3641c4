/*
 * A panel that shows the photography appointment state of a house from a ReserveBean: not booked,
 * booked or done. bindReserve picks which layouts are visible and fills photographer details, then
 * binds the intro link and the picture, video and floor plan check marks. Clicks on the intro
 * text, agent name and call text go to onClick, which opens web pages or starts a phone call; a
 * clickable span in the not-booked text opens the agent page for the code set by
 * setExclusiveAgentCode.
 */
package com.module.proprietor.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bean.proprietor.ReserveBean;
import com.component.views.webview.WebViewBuilder;
import com.norlaria.mj.llimageview.view.LLImageView;
import com.framework.component.config.ServiceConfig;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.utils.Utils;

public class HouseAlbumStateView extends LinearLayout implements View.OnClickListener {
    Context context;
    TextView surveyProvisionText;
    TextView notSurveyTipsText;
    LinearLayout surveyLayout;
    LLImageView photographerAvatar;
    TextView photographerNameText;
    TextView photographerText;
    TextView takePhotoDateText;
    LinearLayout notSurveyTipLayout;
    TextView agentNameText;
    LinearLayout surveyTipLayout;
    TextView callText;
    TextView hasSurveyText;
    CheckedTextView pictureCheck;
    CheckedTextView videoCheck;
    CheckedTextView houseTypeCheck;

    /**
     * Set by bindReserve and read later by the binding helpers and the click handlers.
     */
    ReserveBean reserveBean;
    /**
     * Agent code the span in the not-booked text opens; while it is empty the span does nothing.
     */
    String exclusiveAgentCode;

    public HouseAlbumStateView(Context context) {
        this(context, null);
    }

    /**
     * Both constructors end here; there is no defStyle variant.
     */
    public HouseAlbumStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        bindViews(context);
        initStyle();
    }

    /**
     * Inflates into this view itself, then caches the children; three of them route their clicks
     * to this class's onClick.
     */
    private void bindViews(Context context) {

        LayoutInflater.from(context).inflate(R.layout.layout_house_album_state, this);
        surveyProvisionText = (TextView) findViewById(R.id.text_survey_provision);
        notSurveyTipsText = (TextView) findViewById(R.id.text_not_survey_tips);
        surveyLayout = (LinearLayout) findViewById(R.id.layout_survey);
        photographerAvatar = (LLImageView) findViewById(R.id.image_photographer_avatar);
        photographerNameText = (TextView) findViewById(R.id.text_photographer_name);
        photographerText = (TextView) findViewById(R.id.text_photographer);
        takePhotoDateText = (TextView) findViewById(R.id.text_take_photo_date);
        notSurveyTipLayout = (LinearLayout) findViewById(R.id.layout_not_survey_tip);
        agentNameText = (TextView) findViewById(R.id.text_agent_name);
        surveyTipLayout = (LinearLayout) findViewById(R.id.layout_survey_tip);
        callText = (TextView) findViewById(R.id.text_call);
        hasSurveyText = (TextView) findViewById(R.id.text_has_survey);
        pictureCheck = (CheckedTextView) findViewById(R.id.text_picture);
        videoCheck = (CheckedTextView) findViewById(R.id.text_video);
        houseTypeCheck = (CheckedTextView) findViewById(R.id.text_house_type);

        surveyProvisionText.setOnClickListener(this);
        agentNameText.setOnClickListener(this);
        callText.setOnClickListener(this);

    }

    private void initStyle() {
        setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        setOrientation(LinearLayout.VERTICAL);

    }

    /**
     * reserveBean is stored before the switch because bindAgentName and bindShootDate read it
     * rather than only their argument. A status other than 1, 2 or 3 changes no visibility, so the
     * previous layout stays, while the intro link and checks are still rebound.
     */
    public void bindReserve(ReserveBean reserveBean) {
        this.reserveBean = reserveBean;
        switch (reserveBean.getAppointmentStatus()) {
            case 1:
                //未预定
                showNotSurveyState();
                break;
            case 2:
                //已预定
                showAppointedState(reserveBean);
                break;
            case 3:
                //已完成
                showSurveyedState(reserveBean);
                break;
        }
        bindSurveyProvision(reserveBean);
        bindChecks(reserveBean);
    }

    private void showNotSurveyState() {
        notSurveyTipsText.setVisibility(VISIBLE);
        surveyLayout.setVisibility(GONE);
        setupAgentSpan();
    }

    private void setupAgentSpan() {
        SpannableString ss = new SpannableString("示例房产提供摄影师免费上门拍摄服务，拍摄高清图片、视频、绘制户型图，预约摄影师请联系专属维护人");
        // The span starts at the length of the shorter prefix string and ends at the length of the
        // full text, so only the trailing words after that prefix become clickable; both strings
        // must share the same start for the range to land on those words.
        ss.setSpan(new AgentClickSpan(), "示例房产提供摄影师免费上门拍摄服务，拍摄高清图片、视频、绘制户型图，预约摄影师请联系".length(),
                "示例房产提供摄影师免费上门拍摄服务，拍摄高清图片、视频、绘制户型图，预约摄影师请联系专属维护人".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        notSurveyTipsText.setText(ss);
        // LinkMovementMethod is needed for a ClickableSpan to receive taps in a TextView.
        notSurveyTipsText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Booked state uses darker text colors and shows the agent name; with no appointment the texts
     * from an earlier bind remain.
     */
    private void showAppointedState(ReserveBean reserveBean) {
        notSurveyTipsText.setVisibility(GONE);
        surveyLayout.setVisibility(VISIBLE);
        notSurveyTipLayout.setVisibility(VISIBLE);
        surveyTipLayout.setVisibility(GONE);
        hasSurveyText.setVisibility(GONE);
        photographerNameText.setTextColor(ContextCompat.getColor(context, R.color.font_color_394043));
        photographerText.setTextColor(ContextCompat.getColor(context, R.color.grey_9c9fa1));
        takePhotoDateText.setTextColor(ContextCompat.getColor(context, R.color.grey_616669));

        if (reserveBean.getAppointment() != null) {
            bindAgentName(reserveBean.getAppointment().getAgentName());
            photographerAvatar.setImageUrl(reserveBean.getAppointment().getAppointPhotographerAvatar());
            photographerNameText.setText(reserveBean.getAppointment().getAppointPhotographerName());
            bindShootDate(reserveBean.getAppointment().getShootAtStr());
        }
    }

    /**
     * Done state greys out the photographer texts and shows the has-survey label; the agent name
     * is not rebound here.
     */
    private void showSurveyedState(ReserveBean reserveBean) {
        notSurveyTipsText.setVisibility(GONE);
        surveyLayout.setVisibility(VISIBLE);
        notSurveyTipLayout.setVisibility(GONE);
        surveyTipLayout.setVisibility(VISIBLE);

        hasSurveyText.setVisibility(VISIBLE);
        photographerNameText.setTextColor(ContextCompat.getColor(context, R.color.grey_b0b3b4));
        photographerText.setTextColor(ContextCompat.getColor(context, R.color.grey_b0b3b4));
        takePhotoDateText.setTextColor(ContextCompat.getColor(context, R.color.grey_b0b3b4));

        if (reserveBean.getAppointment() != null) {
            photographerAvatar.setImageUrl(reserveBean.getAppointment().getAppointPhotographerAvatar());
            photographerNameText.setText(reserveBean.getAppointment().getAppointPhotographerName());
            bindShootDate(reserveBean.getAppointment().getShootAtStr());
        }
    }

    /**
     * Checks the argument but sets the text from reserveBean's appointment, which holds the same
     * value when called from showAppointedState.
     */
    private void bindAgentName(String agentNameStr) {
        if (TextUtils.isEmpty(agentNameStr)) {
            agentNameText.setVisibility(GONE);
        } else {
            agentNameText.setVisibility(VISIBLE);
            agentNameText.setText(reserveBean.getAppointment().getAgentName());
        }
    }

    private void bindShootDate(String shootDate) {
        if (TextUtils.isEmpty(shootDate)) {
            // INVISIBLE rather than GONE keeps the date line's space in the layout.
            takePhotoDateText.setVisibility(INVISIBLE);
        } else {
            takePhotoDateText.setVisibility(VISIBLE);
            takePhotoDateText.setText("上门拍摄：" + reserveBean.getAppointment().getShootAtStr());
        }
    }

    private void bindSurveyProvision(ReserveBean reserveBean) {
        // Without an intro URL the arrow icon is removed and the text disabled; openIntroUrl also
        // re-checks the URL, so an empty link opens nothing.
        if (TextUtils.isEmpty(reserveBean.getIntroUrl())) {
            surveyProvisionText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            surveyProvisionText.setEnabled(false);
        } else {
            surveyProvisionText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_survey_provision, 0);
            surveyProvisionText.setEnabled(true);
        }
    }

    /**
     * Each flag maps to one check mark: isPhoto to pictures, isVideo to video and isAllowed to
     * floor plan.
     */
    private void bindChecks(ReserveBean reserveBean) {
        pictureCheck.setChecked(reserveBean.isPhoto());
        videoCheck.setChecked(reserveBean.isVideo());
        houseTypeCheck.setChecked(reserveBean.isAllowed());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text_agent_name:
                if (reserveBean.getAppointment() != null) {
                    // The numeric agent id from the appointment is turned into text and opens the
                    // same agent page the span uses.
                    openAgentPage(String.valueOf(reserveBean.getAppointment().getAgentId()));
                }
                break;
            case R.id.text_survey_provision:
                openIntroUrl();
                break;
            case R.id.text_call:
                // Uses a fixed number, not any agent's own phone.
                Utils.callPhone("4000-123-456", null);
                break;
        }
    }

    private void openIntroUrl() {
        if (!TextUtils.isEmpty(reserveBean.getIntroUrl())) {
            new WebViewBuilder(context).show(reserveBean.getIntroUrl());
        }
    }

    private void openAgentPage(String agentId) {
        // Address is the mobile site base from ServiceConfig, then the detail path, the id and
        // fixed query values; id 42 gives base +
        // jingjiren/detail/42.html?source=yezhu&position=yezhu.
        new WebViewBuilder(context).show(ServiceConfig.getMobileUrl() + "jingjiren/detail/" + agentId + ".html?source=yezhu&position=yezhu");
    }

    /**
     * Only stored; it takes effect on the next span click, so it can be set before or after
     * bindReserve.
     */
    public void setExclusiveAgentCode(String exclusiveAgentCode) {
        this.exclusiveAgentCode = exclusiveAgentCode;
    }

    /**
     * Link style for the trailing words: keeps the default link color from super but drops the
     * underline.
     */
    private class AgentClickSpan extends ClickableSpan {

        @Override
        public void onClick(View widget) {
            // Does nothing while no agent code is set.
            if (!TextUtils.isEmpty(exclusiveAgentCode))
                openAgentPage(exclusiveAgentCode);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
        }
    }
}
