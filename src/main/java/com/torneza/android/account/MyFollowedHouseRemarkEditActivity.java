/*
 * Lets the user edit the note on a followed house and send it to the server. The house code, type
 * and existing note come from the start bundle. onCreate then binds the views and fills the edit
 * field with the existing note. The title bar's submit action trims the text and, if it is not
 * empty, sends it with the code and type. A server errno of 0 sets result 100 and closes the
 * screen. The back key and the title bar's left button both go through showExitConfirm, which asks
 * for confirmation only when the trimmed text differs from the trimmed original.
 */
package com.torneza.android.account;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import com.torneza.android.R;
import com.torneza.bean.AttentionFollowedNoteRequestInfo;
import com.torneza.dialogs.fragment.SimpleDialogFragment;
import com.torneza.dialogs.itf.IPositiveButtonDialogListener;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.bean.BaseResultInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.middlewarelibrary.util.RequestMapGenrateUtil;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.middlewarelibrary.view.MyTitleBar;
import com.torneza.middlewarelibrary.view.MyTitleBar.TextAction;
import com.torneza.net.Service.NetApiService;
import com.torneza.util.ToastUtil;
import com.torneza.view.MyEditText;
import com.torneza.view.MyTextView;

import java.util.Map;

import retrofit2.Response;

public class MyFollowedHouseRemarkEditActivity extends BaseActivity implements IPositiveButtonDialogListener {
    public static final String SECOND_HAND_HOUSE_TYPE = "ershoufang";
    private String houseType;
    @Bind(R.id.et_remark_content)
    MyEditText mEtRemarkContent;
    @Bind(R.id.tv_input_num)
    MyTextView mTvInputNum;
    @Bind(R.id.titlebar)
    MyTitleBar mTitleBar;

    private String houseCode;
    /**
     * Defaults to an empty string when the bundle has no "info" key, so the change check can trim
     * it.
     */
    private String originalRemark;
    /**
     * Created once in initViews and reused by every submit, which overwrites its three fields each
     * time.
     */
    private AttentionFollowedNoteRequestInfo requestInfo;

    @Override
    protected void initIntentData(Bundle bundle) {
        super.initIntentData(bundle);
        if (bundle != null) {
            houseCode = bundle.getString("id");
            houseType = bundle.getString("type");
            originalRemark = bundle.getString("info", "");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remark_edit);
        // Binding must come before initViews, which reads the bound fields.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        requestInfo = new AttentionFollowedNoteRequestInfo();
        // Only a non-empty original is copied in. Setting the text fires the bound text watcher,
        // so the counter starts at the note's length.
        if (!TextUtils.isEmpty(originalRemark)) {
            mEtRemarkContent.setText(originalRemark);
        }

        mTitleBar.addAction(new TextAction(UIUtils.getString(R.string.submit),
                UIUtils.getColor(R.color.title_bar_text)) {
            @Override
            public void performAction(View view) {
                // The keyboard is hidden on both paths, whether the note is sent or rejected.
                hideInputWindow();
                String remark = mEtRemarkContent.getText().toString().trim();
                // Trimming makes whitespace-only input count as empty. For example, "   " shows
                // the empty-remark toast and sends nothing.
                if (!TextUtils.isEmpty(remark)) {
                    submitRemark(remark);
                } else {
                    ToastUtil.showToast(R.string.remark_edit_empty);
                }
            }
        });
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showExitConfirm();
            }
        });
    }

    @OnTextChanged(value = R.id.et_remark_content
            , callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable editable) {
        // Counts the raw length, spaces included. For example, " ab " shows 4, while submit would
        // send "ab".
        mTvInputNum.setText(String.valueOf(editable.length()));
    }

    /**
     * Fills the shared request info and turns it into a parameter map. It then enqueues the call
     * and shows the progress bar. The callback dismisses the bar on every outcome.
     */
    final void submitRemark(String remark) {
        requestInfo.house_code = houseCode;
        requestInfo.house_type = houseType;
        requestInfo.note = remark;
        Map<String, String> map = RequestMapGenrateUtil.toRequestMap(requestInfo);
        APIService.createService(NetApiService.class)
                .setFollowedNote(map).enqueue(new LinkCallbackAdapter() {
            @Override
            public void onResponse(Object baseResultInfo, Response response, Throwable throwable) {
                handleResponse((BaseResultInfo) baseResultInfo, response, throwable);
            }

            public void handleResponse(final BaseResultInfo response,
                                             Response<?> callbackClient, Throwable t) {
                // Dismissed before any branch, so the bar closes on success, on a server error and
                // on a null response alike.
                mProgressBar.dismiss();
                if (response != null) {
                    // 成功
                    if (response.errno == 0) {
                        ToastUtil.showToast(R.string.remark_edit_success);
                        // Result code 100, with no data intent, is set only when errno is 0.
                        setResult(100, null);
                        finish();
                    } else {
                        // On a non-zero errno the screen stays open with the typed text, so the
                        // user can submit again.
                        ToastUtil.showErrorInfo(response);
                    }
                } else {
                    // 失败
                    ToastUtil.showToast(R.string.netnotok);
                }
            }
        });
        // Retrofit's enqueue delivers its callback later on the main thread, so the dismiss in the
        // handler still runs after this show.
        mProgressBar.show();
    }

    @Override
    public void onBackPressed() {
        // Overrides the default back behaviour so that edited text is not dropped without a
        // prompt.
        showExitConfirm();
    }

    final void showExitConfirm() {
        // When nothing has changed, the screen closes at once without a dialog.
        if (isRemarkChanged()) {
            SimpleDialogFragment.createBuilder(this, getSupportFragmentManager())
                    .setTitle(R.string.exit_edit)
                    .setPositiveButtonText(R.string.confirm)
                    .setMessage(getString(R.string.exit_edit_ctx))
                    .setNegativeButtonText(getString(R.string.cancel))
                    .setRequestCode(5)
                    .show();
        } else {
            this.finish();
        }
    }

    private boolean isRemarkChanged() {
        // The comparison uses trimmed texts on both sides. For example, an original "near park"
        // and typed "near park " count as unchanged.
        return !mEtRemarkContent.getText().toString().trim().equals(originalRemark.trim());
    }

    @Override
    public void onPositiveButtonClicked(int actionCode) {
        // Confirming leaves without sending the note and without setting a result.
        this.finish();
    }
}
