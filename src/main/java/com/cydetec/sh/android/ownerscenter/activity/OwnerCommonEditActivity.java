/*
 * Lets an owner write one section of a house introduction, chosen by the paramName extra, and
 * submit it. onCreate reads the extras, binds views and attaches a text watcher before filling the
 * editor, so the first change event is skipped. An "ok" reply shows the success panel, writes the
 * text into the HouseIntroduction by reflection and posts a refresh event. A "fail" reply loads
 * the server's forbidden words and colours them inside the editor. Every way back reopens the
 * introduction tab with the current data and finishes this screen.
 */
package com.cydetec.sh.android.ownerscenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bean.proprietor.IntroductionRequestBean;
import com.bean.proprietor.IntroductionResponseBean;
import com.component.views.webview.WebViewBuilder;
import com.dev.framework.debug.log.LogUtil;
import com.dev.framework.net.HttpCode;
import com.dev.framework.net.interfaces.IHttpResult;
import com.framework.component.config.ServiceConfig;
import com.framework.component.module.base.BaseActivity;
import com.framework.component.module.base.DefaultTitleBarStyle;
import com.framework.component.module.house.ownercenter.OwnerHouseIntroductionTabActivity;
import com.framework.component.module.house.ownercenter.bean.HouseIntroduction;
import com.framework.net.api.LJApi;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.callback.TextWatcherWrapper;
import com.cydetec.sh.android.utils.StringUtils;
import com.cydetec.sh.android.utils.UIUtils;
import com.module.event.EventManager;
import com.module.event.ProprietorRefreshIntroductionEvent;

import java.lang.reflect.Field;

/**
 * 我的房源信息介绍界面
 *
 */
public class OwnerCommonEditActivity extends BaseActivity {


    /**
     * Margin for the remaining-characters counter, which appears once the length reaches maxLength
     * minus this; with maxLength 200 it appears from 100 characters.
     */
    private final int MAX_COUNTER = 100;

    @Bind(R.id.et_judge_comment)
    EditText etJudgeComment;
    @Bind(R.id.warning)
    TextView warning;
    @Bind(R.id.tv_message)
    TextView tvMessage;
    @Bind(R.id.back)
    TextView back;
    @Bind(R.id.tv_message2)
    TextView tvMessage2;
    @Bind(R.id.success)
    LinearLayout success;
    @Bind(R.id.content_view)
    ScrollView contentView;

    ImageView ivTip;
    InputMethodManager inputMethodManager;

    String content;
    /**
     * Hard cap on input length, taken from the "maxLength" extra or 200 when it is absent, and
     * enforced by an InputFilter.
     */
    int maxLength;
    /**
     * Which introduction section is being edited; it drives the sub-title, the hint, the request's
     * attribute name and the HouseIntroduction field set on success.
     */
    String paramName;
    String houseSellId;
    /**
     * Name of the HouseIntroduction field that is set to 0 after a successful submit.
     */
    String statusName;
    HouseIntroduction houseIntroduction;
    RelativeLayout rl, rl2;
    TextView tip;
    TextView subTitle;

    LinearLayout llRemainSize;
    TextView tvRemainSize;

    /**
     * Forbidden words from the last "fail" reply; the list is empty until then, which keeps
     * highlighting off.
     */
    String[] limitWords;//禁用语部分
    String limitWordsJoined = "";//禁用语合并,为了方便查询
    /**
     * Length of the longest forbidden word. It is 0 until a list is loaded, and onTextChanged does
     * nothing while it is 0. It is never lowered, so a later list of shorter words keeps the old
     * maximum.
     */
    int maxWordLength;//禁用词部分的最长一整段
    /**
     * Text around the latest edit, rebuilt on each short insertion and then scanned by
     * highlightIfMatched.
     */
    StringBuilder diffBuffer;
    /**
     * initialized makes onTextChanged skip one event: the first one after creation, and the one
     * caused by each text replacement in applyHighlight.
     */
    boolean initialized, highlighted;

    /**
     * Final fields set from literals are compile-time constants, which lets them serve as case
     * labels in the status switch.
     */
    final String okStatus = "ok";
    final String failStatus = "fail";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.owner_activity_common_edit);
        ButterKnife.bind(this);
        // An empty array makes the highlight methods return early until a reply supplies words.
        limitWords = new String[0];

        Intent intent = getIntent();
        content = intent.getStringExtra("content");
        maxLength = intent.getIntExtra("maxLength", 200);
        paramName = getIntent().getStringExtra("paramName");
        houseSellId = getIntent().getStringExtra("houseSellId");
        statusName = getIntent().getStringExtra("statusName");
        // May be null; setIntroField creates an instance when one is needed.
        houseIntroduction = (HouseIntroduction) getIntent().getSerializableExtra("houseIntroduction");

        // The watcher is attached before initHintAndFilter sets any prefilled text. That insertion
        // therefore reaches afterTextChanged, which enables submit and the counter, and it is the
        // change that onTextChanged skips.
        bindViews();
        addTextWatcher();
        initHintAndFilter();
    }

    @Override
    protected void onTitleBarStyleCreated(DefaultTitleBarStyle defaultTitleBarStyle) {
        defaultTitleBarStyle.setTitleTextView("我来介绍我家");
        defaultTitleBarStyle.setRightTextView("提交");
    }

    private void bindViews() {
        subTitle = (TextView) findViewById(R.id.tv_sub_title);
        llRemainSize = (LinearLayout) findViewById(R.id.ll_remainSize);
        tvRemainSize = (TextView) findViewById(R.id.tv_remainSize);
        tip = (TextView) findViewById(R.id.tv_tip);
        ivTip = (ImageView) findViewById(R.id.iv_show_tip);
        rl = (RelativeLayout) findViewById(R.id.rl_tip);
        rl2 = (RelativeLayout) findViewById(R.id.rl_sub_title);
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Submit is shown enabled in green or disabled in gray.
     */
    void enableRightButton() {
        defaultTitleBarStyle.setRightTextViewEnable(true);
        defaultTitleBarStyle.setRightTextViewTextColor(getResources().getColor(R.color.green_66));
    }

    void disableRightButton() {
        defaultTitleBarStyle.setRightTextViewEnable(false);
        defaultTitleBarStyle.setRightTextViewTextColor(getResources().getColor(R.color.gray));
    }


    //初始化各评论项的hint
    void initHintAndFilter() {
        subTitle.setText(getTitleText(paramName));
        if (!StringUtils.isEmpty(content)) {
            // setTextKeepState replaces the text while keeping the current cursor position.
            etJudgeComment.setTextKeepState(content);
        } else {
            etJudgeComment.setHint(getHintText(paramName));
        }
        // Caps the editor at maxLength characters.
        InputFilter lengthFilter = new InputFilter.LengthFilter(maxLength) {
        };
        etJudgeComment.setFilters(new InputFilter[]{lengthFilter});
        // Starts disabled unless prefilled; afterTextChanged enables it once the text is non-empty.
        if (StringUtils.isEmpty(etJudgeComment.getText().toString())) disableRightButton();
    }

    //请求禁用语接口的监听
    void addTextWatcher() {
        etJudgeComment.addTextChangedListener(new TextWatcherWrapper() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                // Every edit hides the warning view and recomputes the submit state and the
                // counter.
                warning.setVisibility(View.GONE);
                if (!StringUtils.isEmpty(editable.toString())) {
                    enableRightButton();
                    if (!StringUtils.isEmpty(editable.toString())) {
                        //接近上限时显示剩余字数
                        if (editable.toString().length() >= (maxLength - MAX_COUNTER)){
                            tvRemainSize.setText(String.valueOf(maxLength - editable.toString().length()));
                            llRemainSize.setVisibility(View.VISIBLE);
                        } else
                            llRemainSize.setVisibility(View.GONE);
                    }
                } else {
                    disableRightButton();
                    // Emptying the field restores the section's hint, even when the screen started
                    // with prefilled content.
                    etJudgeComment.setHint(getHintText(paramName));
                }

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Skips exactly one event after the flag is cleared. This swallows the change
                // caused by applyHighlight's own setTextKeepState, so that call does not re-enter
                // highlighting.
                if (!initialized) {
                    initialized = true;
                    return;
                }
                // No highlighting work is done until a forbidden-word list is loaded. An insertion
                // at least as long as the longest word goes straight to applyHighlight.
                if (maxWordLength == 0) return;

                //输入的字数大于禁录语的长度时
                if (i2 >= maxWordLength) {
                    //throw this character a lasso and get it on the highlight team
                    applyHighlight(i + i2);
                } else {
                    // For short insertions, collect up to maxWordLength minus count characters
                    // before the insertion point and up to maxWordLength characters from it,
                    // clamped to the text. With maxWordLength 4, start 10, count 1 and 20
                    // characters, characters 7 to 9 and 10 to 13 go into the buffer.
                    diffBuffer = new StringBuilder();
                    diffBuffer.append(charSequence.subSequence(((i > (maxWordLength - i2)) ? i - (maxWordLength - i2) : 0), i));
                    diffBuffer.append(charSequence.subSequence(i, ((maxWordLength + i) > charSequence.length() ? charSequence.length() : (maxWordLength + i))));
                    highlightIfMatched((i + i2));
                }
            }

        });
    }

    @OnClick({R.id.rl_tip})
    @Instrumented
    public void onClick(View v) {
        // Reports the click to the analytics agent before handling it.
        VdsAgent.onClick(this,v);
        switch (v.getId()) {
            case R.id.rl_tip:
                // Opens the advertising-rules page, under the VIP service URL, in a web view.
                String url = ServiceConfig.getVipUrl() + "static/html/advertisementLaw.html";
                new WebViewBuilder(this).show(url);
                break;
        }
    }

    //处理初始化禁用词部分
    private void buildLimitWords() {
        //init buffer, and find the longest
        if (limitWords == null || limitWords.length <= 0) return;
        // The words "ab" and "cde" give maxWordLength 3 and the joined string "abcde", which is
        // used for character lookup.
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < limitWords.length; i++) {
            if (limitWords[i].length() > maxWordLength)
                maxWordLength = limitWords[i].length();

            b.append(limitWords[i]);
        }
        limitWordsJoined = b.toString();
    }

    //根据key设值
    private void setIntroField(String key, String value) {

        // Uses reflection: the field named by key gets the text and the field named by statusName
        // gets 0. Both names must match declared fields of HouseIntroduction, and the status field
        // must accept an Integer. A missing key field throws before the status field is reached,
        // and either failure is only printed.
        if (houseIntroduction == null) houseIntroduction = new HouseIntroduction();
        Field f = null;
        try {
            f = houseIntroduction.getClass().getDeclaredField(key);
            f.setAccessible(true);
            f.set(houseIntroduction, value);

            f = houseIntroduction.getClass().getDeclaredField(statusName);
            f.setAccessible(true);
            f.set(houseIntroduction, 0);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    private void highlightIfMatched(int start) {
        //find matched from buffer
        if (limitWords == null || limitWords.length <= 0) return;
        if (StringUtils.isEmpty(etJudgeComment.getText().toString())) return;

        // Matches single characters: the buffer counts as a hit if it contains any character found
        // in any forbidden word, and a hit re-renders the whole text.
        boolean matched = false;
        for (int i = 0; i < limitWordsJoined.length(); i++) {
            char j = limitWordsJoined.charAt(i);
            if (diffBuffer.toString().contains(String.valueOf(j))) {
                matched = true;
                break;
            }
        }
        if (matched) applyHighlight(start);
    }

    private void applyHighlight(int start) {
        // The text is HTML-escaped so that typed characters such as < or & survive Html.fromHtml;
        // each word is escaped the same way so it can be found in the escaped text.
        String text = TextUtils.htmlEncode(etJudgeComment.getText().toString());
        if (limitWords == null || limitWords.length <= 0) return;
        for (String s : limitWords) {
            String e = TextUtils.htmlEncode(s);
            if (text.contains(e))
                text = text.replace(e, "<font color='#E0683C'>" + e + "</font>");
        }
        // Newlines and spaces are converted because HTML rendering collapses plain whitespace; the
        // second replace restores the space inside the inserted <font tags.
        if (text.contains("\n")) text = text.replace("\n", "<br>");
        if (text.contains(" ")) text = text.replace(" ", "&nbsp;").replace("<font&nbsp;", "<font ");
        // Clearing initialized makes onTextChanged skip the change fired by the setTextKeepState
        // below.
        initialized = false;
        highlighted = false;
        etJudgeComment.setTextKeepState(Html.fromHtml(text));
    }

    /**
     * Maps the four known section keys to hint text; any other key, including null, gives an empty
     * hint.
     */
    private String getHintText(String key) {
        String newCore = "";
        if ("buyingExperience".equals(key)) {
            newCore = "说说挑房子时的用心，卖房的原因，或者我与这套房子的不解之缘~";
        } else if ("layoutDecoration".equals(key)) {
            newCore = "南北通透，装修精致，保养良好，说明下居住体验，让客户身临其境~";
        } else if ("propertyBenefit".equals(key)) {
            newCore = "买房送车位...家具都是大牌...邻居很nice...都可以增加房子吸引力~";
        } else if ("surroundingsFacilities".equals(key)) {
            newCore = "小区绿化很好？娱乐、健身设施齐全？超市、医院离我家很近？住在我家好幸福~";
        }
        return newCore;
    }

    /**
     * Uses the same four keys as getHintText to choose the sub-title; an unknown key gives an
     * empty title.
     */
    private String getTitleText(String key) {
        String title = "";
        if ("buyingExperience".equals(key)) {
            title = "我家故事";
        } else if ("layoutDecoration".equals(key)) {
            title = "户型装修";
        } else if ("propertyBenefit".equals(key)) {
            title = "房源特色";
        } else if ("surroundingsFacilities".equals(key)) {
            title = "周边配套";
        }
        return title;
    }

    private void hideKeyboard() {
        if (inputMethodManager == null)
            inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // A null window token is only logged, and the hide call is still made.
        if (etJudgeComment.getWindowToken() == null)
            LogUtil.logPlain("你特么又为空？？？");
        inputMethodManager.hideSoftInputFromWindow(etJudgeComment.getWindowToken(), 0);
    }

    /**
     * Bound to the back view; like the title bar's left button and the system back key, it returns
     * to the introduction tab.
     */
    @OnClick({R.id.back})
    public void onClick() {
        openIntroTab();
    }

    @Override
    public void onLeftClick(View v) {
        openIntroTab();
    }

    @Override
    public void onRightClick(View v) {
        // Submit stays disabled while the request is in flight and is re-enabled only on a "fail"
        // reply or a network error.
        disableRightButton();
        hideKeyboard();
        IntroductionRequestBean introductionRequestBean = new IntroductionRequestBean();

        introductionRequestBean.setHouseId(houseSellId);
        introductionRequestBean.setAttrName(paramName);
        introductionRequestBean.setAttr(etJudgeComment.getText().toString());

        LJApi.getInstance().submitIntroduction(introductionRequestBean, new IHttpResult() {
            @Override
            public void onSuccess(Object o) {
                handleIntroResponse((IntroductionResponseBean) o);
            }

            public void handleIntroResponse(IntroductionResponseBean introductionResponseBean) {
                // A status other than "ok" or "fail" matches no case and leaves the screen as it
                // is.
                String status = introductionResponseBean.getStatus();
                switch (status) {
                    case okStatus:
                        contentView.setVisibility(View.GONE);
                        success.setVisibility(View.VISIBLE);
                        tvMessage.setText(introductionResponseBean.getMessage());
                        tvMessage2.setText(introductionResponseBean.getMessage2());

                        defaultTitleBarStyle.setRightTextViewVisible(View.GONE);
                        rl.setVisibility(View.GONE);
                        rl2.setVisibility(View.GONE);
                        // The local HouseIntroduction is updated before the event is posted, so
                        // listeners receive the new text with its status set to 0.
                        setIntroField(paramName, etJudgeComment.getText().toString());
                        EventManager.getInstance().post(new ProprietorRefreshIntroductionEvent(houseIntroduction));
                        break;
                    case failStatus:
                        enableRightButton();
                        tip.setText(introductionResponseBean.getMessage());
                        rl.setVisibility(View.VISIBLE);
                        // The reply's forbidden words replace the list, and the whole current text
                        // is re-rendered with them highlighted.
                        limitWords = introductionResponseBean.getLimitWord();
                        buildLimitWords();
                        applyHighlight(etJudgeComment.getText().length());
                        break;
                }
            }

            @Override
            public void onFailed(HttpCode httpCode) {
                enableRightButton();
                UIUtils.showToastOnUiThread("网络异常，请稍后重试");
            }
        });
    }

    private void openIntroTab() {
        // Carries the possibly updated HouseIntroduction back so the tab can show the submitted
        // text, then finishes this screen.
        Intent i = new Intent(this, OwnerHouseIntroductionTabActivity.class);
        i.putExtra("houseSellId", houseSellId);
        i.putExtra("houseIntroduction", houseIntroduction);
        startActivity(i);
        finish();
    }

    @Override
    public void onBackPressed() {
        openIntroTab();
    }
}
