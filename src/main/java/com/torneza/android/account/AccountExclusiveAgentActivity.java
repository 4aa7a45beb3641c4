/*
 * Shows the user's bound agent, or lets them find an agent by code and bind to them. On create it
 * fetches the current binding: a successful reply with both a code and a name fills the agent
 * card, and any other successful reply shows the empty layout with the search box. A search stores
 * the found agent and opens a bind dialog with request code 5. Confirming that dialog sends the
 * bind request and, on success, shows the same card. The agentInfo field is shared by the card,
 * the call and SMS actions and the bind request, so those actions do nothing until a fetch or
 * search has set it.
 */
package com.torneza.android.account;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torneza.android.R;
import com.torneza.bean.GetAgentResultInfo;
import com.torneza.dialogs.fragment.BindAgentDialogFragment;
import com.torneza.dialogs.itf.INegativeButtonDialogListener;
import com.torneza.dialogs.itf.IPositiveButtonDialogListener;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.base.IntentFactory;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.net.bean.BaseResultInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.middlewarelibrary.tools.imageloader.ImageOptions;
import com.torneza.middlewarelibrary.tools.imageloader.LJImageLoader;
import com.torneza.middlewarelibrary.util.Tools;
import com.torneza.net.Service.NetApiService;
import com.torneza.statistics.DigStatistics.DigUploadHelper;
import com.torneza.util.ToastUtil;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;

import retrofit2.Response;

public class AccountExclusiveAgentActivity extends BaseActivity implements INegativeButtonDialogListener, IPositiveButtonDialogListener {

    private Context context;
    private TextView agentNameText;
    private TextView agentCodeText;
    private TextView shopNameText;

    EditText searchInput;
    Button searchButton;
    LinearLayout emptyLayout;

    LinearLayout resultLayout;
    private LinearLayout callLayout;
    private LinearLayout smsLayout;

    /**
     * Last agent from the binding fetch or a search. It stays null until one arrives, and the
     * call, SMS and positive-button handlers all check it before acting.
     */
    GetAgentResultInfo agentInfo;
    private ImageView avatarView;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_exclusive_agent);
        initViews();
        mProgressBar.show();
        APIService.createService(NetApiService.class).getUriGetBindAgentInfo().enqueue(new LinkCallbackAdapter<BaseResultDataInfo<GetAgentResultInfo>>() {
            @Override
            public void onResponse(BaseResultDataInfo<GetAgentResultInfo> response, Response<?> rawResponse, Throwable throwable) {
                handleAgentResponse(response, rawResponse,throwable);
            }

            public void handleAgentResponse(BaseResultDataInfo<GetAgentResultInfo>  getAgentInfoInfoBaseResultInfo, Response<?> responseInfo, Throwable throwable) {
                // The progress bar shown before the request is dismissed first, whatever the
                // outcome.
                mProgressBar.dismiss();
                // A null body is reported as a network error. A non-zero errno shows the server's
                // error and leaves both layouts unchanged.
                if (getAgentInfoInfoBaseResultInfo != null) {
                    if (getAgentInfoInfoBaseResultInfo.errno == 0) {
                        // The agent counts as bound only when both agent_code and name are
                        // present; a successful reply missing either falls back to the search
                        // layout.
                        if (getAgentInfoInfoBaseResultInfo.data != null && getAgentInfoInfoBaseResultInfo.data.agent_code != null && getAgentInfoInfoBaseResultInfo.data.name != null) {
                            resultLayout.setVisibility(View.VISIBLE);
                            emptyLayout.setVisibility(View.GONE);
                            // fillAgentInfo also stores the agent in agentInfo, which enables the
                            // call and SMS actions for an agent who is already bound.
                            fillAgentInfo(getAgentInfoInfoBaseResultInfo.data);
                        } else {
                            resultLayout.setVisibility(View.GONE);
                            emptyLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        ToastUtil.showErrorInfo(getAgentInfoInfoBaseResultInfo);
                    }
                } else {
                    ToastUtil.showToast(R.string.network_error);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Each pending search or bind call is cancelled; either may still be null if that request
        // was never made.
        if (agentCall != null) {
            agentCall.cancel();
        }
        if (bindCall != null) {
            bindCall.cancel();
        }
        super.onDestroy();
    }

    private void initViews() {
        agentCodeText = findViewByIdExt(R.id.tv_agent_code);
        agentNameText = findViewByIdExt(R.id.tv_agent_name);
        shopNameText = findViewByIdExt(R.id.tv_shop_name);
        searchInput = findViewByIdExt(R.id.et_agent_code);
        searchButton = findViewByIdExt(R.id.btn_search_agent);
        emptyLayout = findViewByIdExt(R.id.ll_header);
        resultLayout = findViewByIdExt(R.id.ll_agent_info);
        callLayout = findViewByIdExt(R.id.ll_call_agent);
        smsLayout = findViewByIdExt(R.id.ll_sms_agent);
        avatarView = findViewByIdExt(R.id.iv_agent);
        searchButton.setOnClickListener(this);
        smsLayout.setOnClickListener(this);
        callLayout.setOnClickListener(this);
        findViewById(R.id.tv_left).setOnClickListener(this);
        // 检查输入框内容，设置搜索按钮enable状态
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only emptiness is checked, so whitespace-only text enables the button even
                // though the search trims the value it sends.
                searchButton.setEnabled(!TextUtils.isEmpty(searchInput.getText().toString()));
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_left:
                AccountExclusiveAgentActivity.this.finish();
                break;
            case R.id.btn_search_agent:
                // A search runs only while the card's agent code text is empty, that is before
                // fillAgentInfo has shown any agent; once an agent is displayed, the button does
                // nothing.
                if (TextUtils.isEmpty(agentCodeText.getText().toString().trim())) {
                    // The trimmed input is sent as the agent code, and the call is kept in
                    // agentCall so onDestroy can cancel it.
                    agentCall = APIService.createService(NetApiService.class).getUriGetAgentInfo
                            (searchInput.getText().toString().trim());
                    agentCall.enqueue(new LinkCallbackAdapter<BaseResultDataInfo<GetAgentResultInfo>>() {

                        @Override
                        public void onResponse(BaseResultDataInfo<GetAgentResultInfo> response, Response<?> rawResponse, Throwable throwable) {
                            handleAgentInfoResponse(response, rawResponse, throwable);
                        }

                        public void handleAgentInfoResponse(BaseResultDataInfo<GetAgentResultInfo> getAgentInfoInfoBaseResultInfo, Response<?> responseInfo, Throwable throwable) {
                            mProgressBar.dismiss();
                            if (getAgentInfoInfoBaseResultInfo != null) {
                                // The found agent is stored before the dialog opens, so confirming
                                // the dialog binds this agent by its code.
                                if (getAgentInfoInfoBaseResultInfo.errno == 0 && getAgentInfoInfoBaseResultInfo.data != null) {
                                    agentInfo = getAgentInfoInfoBaseResultInfo.data;
                                    showBindDialog(getAgentInfoInfoBaseResultInfo.data);
                                } else {
                                    ToastUtil.showErrorInfo(getAgentInfoInfoBaseResultInfo);
                                }
                            } else {
                                ToastUtil.showToast(R.string.network_error);
                            }
                        }
                    });
                }
                break;
            case R.id.ll_call_agent:
                if (agentInfo != null) {
                    // Dialing goes through a confirmation dialog using the formatted 400 number,
                    // and the event logs the agent's ucid together with that number.
                    showCallDialog(Tools.formatPhone(agentInfo.get400TeleNum()));
                    DigUploadHelper.uploadEventWithPairValues(agentInfo.agent_ucid, agentInfo.get400TeleNum());
                }
                break;
            case R.id.ll_sms_agent:
                if (agentInfo != null) {
                    // The SMS goes to the agent's mobile_phone, while the logged event still
                    // carries the 400 number.
                    new IntentFactory(this).goToSms(agentInfo.mobile_phone, null);
                    DigUploadHelper.uploadEventWithTwoValues(agentInfo.agent_ucid, agentInfo.get400TeleNum());
                }
                break;
            default:
                break;
        }
    }

    HttpCall<BaseResultInfo> bindCall;
    HttpCall<BaseResultDataInfo<GetAgentResultInfo>> agentCall;

    /**
     * Loads the avatar with a placeholder, then fills name, shop and code, and keeps the agent in
     * the field. The parameter shadows the field, which is why the last line uses this. Filling
     * the code text also stops further searches in onClick.
     */
    final void fillAgentInfo(GetAgentResultInfo agentInfo) {
        LJImageLoader.getInstance().loadUrlWithOptions(agentInfo.photo_url, avatarView, new ImageOptions()
                .setPlaceholder(R.drawable.icon_avatar_userc));
        agentNameText.setText(agentInfo.name);
        shopNameText.setText(agentInfo.shop_name);
        agentCodeText.setText(agentInfo.agent_code);
        this.agentInfo = agentInfo;
    }

    /**
     * Switches from the search layout to the card, the same steps the initial fetch takes on a
     * bound reply.
     */
    private void showAgentResult(GetAgentResultInfo agentInfo) {
        resultLayout.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
        fillAgentInfo(agentInfo);
    }

    @Override
    public void onPositiveButtonClicked(int requestCode) {
        // Without a stored agent, every request code is ignored.
        if (agentInfo != null) {
            switch (requestCode) {
                case 5:
                    // Code 5 is the request code showBindDialog gives the bind dialog. The bind
                    // uses the stored agent's code, and the call is kept in bindCall for
                    // cancellation.
                    bindCall = APIService.createService(NetApiService.class).getUriBindAgentInfo(agentInfo.agent_code);
                    bindCall.enqueue(new LinkCallbackAdapter<BaseResultInfo>() {
                        @Override
                        public void onResponse(BaseResultInfo response, Response<?> rawResponse, Throwable throwable) {
                            handleBindResponse(response, rawResponse, throwable);
                        }

                        public void handleBindResponse(BaseResultInfo baseResultInfo, Response<?> responseInfo, Throwable throwable) {
                            if (baseResultInfo != null) {
                                if (baseResultInfo.errno == 0) {
                                    // On success, the agent already fetched by the search is shown
                                    // directly rather than fetching the binding again.
                                    showAgentResult(agentInfo);
                                } else {
                                    ToastUtil.showErrorInfo(baseResultInfo);
                                }
                            } else {
                                ToastUtil.showToast(R.string.network_error);
                            }
                        }
                    });
                    break;
                // Code 1 dials the formatted 400 number and logs an event.
                case 1:
                    goToCall(Tools.formatPhone(agentInfo.get400TeleNum()));
                    DigUploadHelper.uploadEventCode1();
                    break;
                default:
                    break;
            }
        }
    }


    final void showBindDialog(GetAgentResultInfo agentInfo) {
        // context is set to this in onCreate, so the dialog is shown on this activity's fragment
        // manager.
        if (context != null && context instanceof AccountExclusiveAgentActivity) {
            BindAgentDialogFragment.createBuilder(context,
                    (((AccountExclusiveAgentActivity) context)).getSupportFragmentManager())
                    .fillAgentInfo(agentInfo)
                    .setTitle(getString(R.string.bind_dialog_title))
                    .setNegativeButtonText(getString(R.string.dialog_dismiss))
                    .setRequestCode(5).show();
        }
    }

    @Override
    public void onNegativeButtonClicked(int requestCode) {
        // Dismissing any dialog only logs an event; no request is sent.
        DigUploadHelper.uploadEventCode0();
    }
}
