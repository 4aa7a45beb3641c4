/*
 * Shows one agent's photo, name, phone and comment, taken from the AgentCommentInfo passed in the
 * launching Intent. newIntent packs the info under AGENT_INFO_KEY, and onCreate reads it back,
 * binds the views, sets up the title bar and fills the views, in that order. A tap on the photo
 * opens the agent's page in a web view. A tap on the call button records an event and shows a call
 * dialog, whose answer comes back through the two dialog listener methods this activity
 * implements.
 */
package com.torneza.android.rentalhouse.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torneza.android.webview.activity.AgentDetailWebViewActivity;
import com.torneza.bean.AgentCommentInfo;
import com.torneza.dialogs.itf.INegativeButtonDialogListener;
import com.torneza.dialogs.itf.IPositiveButtonDialogListener;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.base.ChatCapionBlackButtonFragment;
import com.torneza.middlewarelibrary.tools.imageloader.ImageOptions;
import com.torneza.middlewarelibrary.tools.imageloader.ImageOptions.Type;
import com.torneza.middlewarelibrary.tools.imageloader.LJImageLoader;
import com.torneza.middlewarelibrary.util.Tools;
import com.torneza.middlewarelibrary.view.MyTitleBar;
import com.torneza.middlewarelibrary.view.MyTitleBar.FrameLayoutAction;
import com.torneza.statistics.DigStatistics.DigUploadHelper;
import com.torneza.view.MyTextView;

public class ZiRoomSellPointActivity extends BaseActivity implements INegativeButtonDialogListener, IPositiveButtonDialogListener {

    /**
     * Set once in onCreate from the Intent extra; every later method dereferences it, so the
     * activity must be started with an Intent that carries it, such as the one newIntent builds.
     */
    AgentCommentInfo agentInfo;

    private static final String AGENT_INFO_KEY = "agent_info";

    @Bind(R.id.iv_agent_icon)
    ImageView iv_agent_icon;

    @Bind(R.id.tv_agent_name)
    MyTextView tv_agent_name;

    @Bind(R.id.tv_agent_tele)
    MyTextView tv_agent_tele;

    @Bind(R.id.btn_call)
    MyTextView btn_call;

    @Bind(R.id.tv_agent_comment)
    MyTextView tv_agent_comment;

    @Bind(R.id.ll_container)
    LinearLayout ll_container;

    @Bind(R.id.mTitleBar)
    MyTitleBar mTitleBar;

    /**
     * The info travels as a Serializable extra, which is why onCreate reads it back with
     * getSerializableExtra and a cast.
     */
    public static Intent newIntent(Context mContext, AgentCommentInfo agentCommentInfo) {
        Intent intent = new Intent(mContext, ZiRoomSellPointActivity.class);
        intent.putExtra(AGENT_INFO_KEY, agentCommentInfo);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_ziroom_sell_point);
        // Binding must follow setContentView so the view ids exist, and must come before
        // bindAgentInfo, which writes to the bound fields.
        ButterKnife.bind(this);

        agentInfo = (AgentCommentInfo) getIntent().getSerializableExtra(AGENT_INFO_KEY);
        initTitleBar();
        bindAgentInfo();
    }

    protected void initTitleBar() {
        mTitleBar.setTitle(R.string.self_comment_title);
        mTitleBar.addAction(new FrameLayoutAction(mContext, getSupportFragmentManager(), ChatCapionBlackButtonFragment.class, null, R.id.title_bar_right));

    }

    private static Bitmap cropToSquare(Bitmap srcBmp) {
        int dim = srcBmp.getWidth();
        int height = srcBmp.getHeight();
        Bitmap dstBmp = Bitmap.createBitmap(srcBmp, dim / 4, 0, dim / 2, dim / 2, null, false);
        srcBmp.recycle();
        return dstBmp;
    }

    /**
     * A null name, phone or comment becomes empty text, and the circle-cropped photo load uses
     * img_default_photo as its placeholder. Both click listeners point to this activity, so
     * onClick dispatches by view id.
     */
    private void bindAgentInfo() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        ll_container.setLayoutParams(params);

        LJImageLoader.getInstance().loadUrlWithOptions(agentInfo.agent_photo_url, iv_agent_icon, new ImageOptions().setType(Type.CIRCLE).setPlaceholder(R.drawable.img_default_photo));
        tv_agent_name.setText(Tools.nullToEmpty(agentInfo.agent_name));
        tv_agent_tele.setText(Tools.nullToEmpty(agentInfo.agent_phone));

        iv_agent_icon.setOnClickListener(this);
        btn_call.setOnClickListener(this);
        tv_agent_comment.setText(Tools.nullToEmpty(agentInfo.comment));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_call://拨号
                // The same formatted phone string goes to the statistics event and to the dialog,
                // so both see one value.
                String phoneStr = Tools.formatPhone(agentInfo.agent_phone);
                DigUploadHelper.uploadEventWithPairValues(agentInfo.agent_ucid, phoneStr);
                showCallDialog(phoneStr);
                break;

            case R.id.iv_agent_icon://经纪人主页
                AgentDetailWebViewActivity.open(this, agentInfo.m_url);
                break;
        }
    }

    @Override
    public void onPositiveButtonClicked(int mType) {
        // An empty or null phone skips both the event and the call. The number is formatted again
        // here rather than reused from onClick, and mType is ignored.
        if (!TextUtils.isEmpty(agentInfo.agent_phone)) {
            DigUploadHelper.uploadEventCode1();
            goToCall(Tools.formatPhone(agentInfo.agent_phone));
        }
    }

    @Override
    public void onNegativeButtonClicked(int mType) {
        // Cancelling only records the event; no other state changes.
        DigUploadHelper.uploadEventCode0();
    }
}
