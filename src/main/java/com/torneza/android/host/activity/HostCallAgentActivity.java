/*
 * Lets an owner write one message and send it through a presenter to agents for a delegation
 * passed in by intent, with a live character counter and a title-bar link to the message history.
 * The binder wires typing to afterTextChanged and the publish button to onClick. onClick hands the
 * trimmed text and the delegation to the presenter, which reports back through showProgress,
 * hideProgress and showShoutInfo. The delegation bean read in initIntentData is passed unchanged
 * to the history screen each time it is opened here.
 */
package com.torneza.android.host.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.torneza.android.R;
import com.torneza.android.host.contract.CallAgentContract;
import com.torneza.android.host.contract.CallAgentContract$INewsView;
import com.torneza.android.host.contract.CallAgentContract$INewsPresenter;
import com.torneza.android.host.presenter.CallAgentPresenter;
import com.torneza.bean.HostShoutInfo;
import com.torneza.bean.OwnerDelegationBean;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.middlewarelibrary.view.MyTitleBar;
import com.torneza.statistics.DigStatistics.DigUploadHelper;
import com.torneza.util.ToastUtil;

/**
 * 业主中心 - 经纪人喊话
 *
 */
public class HostCallAgentActivity extends BaseActivity implements CallAgentContract$INewsView {

    private CallAgentContract$INewsPresenter presenter;

    /**
     * 委托bean
     */
    OwnerDelegationBean delegationBean;

    /**
     * 标题栏
     */
    @Bind(R.id.title_bar)
    MyTitleBar mTitleBar;

    /**
     * 内容编辑
     */
    @Bind(R.id.et_content)
    EditText mEtContent;

    /**
     * 最大字数标识
     */
    @Bind(R.id.tv_max_text_count)
    TextView mTvMaxTextCount;

    /**
     * 发布按钮
     */
    @Bind(R.id.btn_publish)
    TextView mBtnPublish;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_host_call_agent);
        // ButterKnife.bind must run after setContentView so the views exist, and before
        // initTitleAndCounter, which reads mEtContent and writes mTvMaxTextCount.
        ButterKnife.bind(this);
        initTitleAndCounter();
        initPresenter();
    }

    @Override
    protected void initIntentData(Bundle extras) {
        // A missing delegation_bean key leaves delegationBean null, and that null is what the
        // presenter and history screen then receive.
        delegationBean = (OwnerDelegationBean) extras.getSerializable("delegation_bean");
    }

    /**
     * 初始化MyTitleBar和最大字数标识
     */
    private void initTitleAndCounter() {
        //历史按钮侦听
        mTitleBar.addAction(new MyTitleBar.TextAction(UIUtils.getString(R.string.hz_action_fragment_label_call_agent_history)) {
            @Override
            public void performAction(View v) {
                Bundle extras = new Bundle();
                extras.putSerializable("delegation_bean", delegationBean);
                goToOthers(HostCallAgentHistoryActivity.class, extras);
                DigUploadHelper.uploadEventCode10304();
            }
        });

        // Counts characters after trimming, so leading and trailing spaces are not counted;
        // afterTextChanged uses the same count.
        int len = mEtContent.getText().toString().trim().length();
        mTvMaxTextCount.setText(String.format(UIUtils.getString(R.string.hz_action_fragment_label_call_agent_counter_max_len), len));
    }

    private void initPresenter() {
        presenter = new CallAgentPresenter(this);
    }

    /**
     * 侦听编辑状态，适时更新最大字数标识
     */
    @OnTextChanged(value = R.id.et_content,
            callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterTextChanged(Editable sb) {
        // Example: "  hello " has trimmed length 5, which is formatted into the counter string.
        int len = sb.toString().trim().length();
        mTvMaxTextCount.setText(String.format(UIUtils.getString(R.string.hz_action_fragment_label_call_agent_counter_max_len), len));
    }


    /**
     * 发布按钮点击，业主喊话至所有房源经纪人
     */
    @OnClick(R.id.btn_publish)
    void onClick() {
        String content = mEtContent.getText().toString().trim();
        // Whitespace-only input trims to empty, so "   " shows the required-content toast and
        // nothing is sent.
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showToast(R.string.hz_action_fragment_label_call_agent_err_tag_content_required);
            return;
        }
        presenter.callAgent(delegationBean, content);
    }


    /**
     * 显示进度条
     */
    @Override
    public void showProgress() {
        mProgressBar.show();
    }

    /**
     * 隐藏进度条
     */
    @Override
    public void hideProgress() {
        mProgressBar.dismiss();
    }


    /**
     * 显示提交结果
     */
    @Override
    public void showShoutInfo(HostShoutInfo shoutInfo) {
        // Clearing the input makes the text watcher reset the counter to 0; the toast then shows
        // how many agents received the message before the history opens.
        mEtContent.setText("");
        Toast toast = Toast.makeText(this,
                getString(R.string.hz_hoster_call_agent_result_tip_1)
                        + String.valueOf(shoutInfo.success_count)
                        + getString(R.string.hz_hoster_call_agent_result_tip_2),
                Toast.LENGTH_LONG);
        toast.show();

        Bundle extras = new Bundle();
        extras.putSerializable("delegation_bean", delegationBean);
        goToOthers(HostCallAgentHistoryActivity.class, extras);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.loadAgents();
        }
        // A progress dialog still showing when the activity is destroyed would leak its window, so
        // it is dismissed here.
        if (mProgressBar != null && mProgressBar.isShowing()) {
            mProgressBar.dismiss();
        }
    }
}
