/*
 * Builds the note screen in code: a title taken from the intent, one edit box and a submit button.
 * It then fetches the stored note into the box. Submitting trims the text and rejects it when it
 * is empty, then posts it with the showing-house id. The progress bar stays up until the server
 * answers.
 */
package com.torneza.android.account;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torneza.android.R;
import com.torneza.bean.MySeeHouseRecordNoteBean;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.net.bean.BaseResultInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.net.Service.NetApiService;
import com.torneza.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

/**
 * The user's note on a house seen on a showing ("id", titled "name"): loads the saved note and
 * submits the edited one; a saved note answers result 200 so the record list reloads.
 */
public class HouseSeeRecordNoteActivity extends BaseActivity {
    private String showingHouseId;
    private String houseName;
    private EditText contentEdit;

    @Override
    protected void initIntentData(Bundle bundle) {
        super.initIntentData(bundle);
        // Without extras both fields stay null, so the title shows blank.
        if (bundle != null) {
            showingHouseId = bundle.getString("id");
            houseName = bundle.getString("name");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView nameText = new TextView(this);
        nameText.setText(houseName);
        root.addView(nameText);
        contentEdit = new EditText(this);
        root.addView(contentEdit);
        Button submit = new Button(this);
        submit.setText(R.string.submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitNote();
            }
        });
        root.addView(submit);
        setContentView(root);
        // Loading runs after setContentView because the response writes into contentEdit, which
        // must exist by then.
        loadNote();
    }

    private void loadNote() {
        APIService.createService(NetApiService.class).getSeeHouseNote(showingHouseId)
                .enqueue(new LinkCallbackAdapter<BaseResultDataInfo<MySeeHouseRecordNoteBean>>() {
                    @Override
                    public void onResponse(BaseResultDataInfo<MySeeHouseRecordNoteBean> result, Response<?> response, Throwable throwable) {
                        // The box is filled only when errno is 0 and the content is present; any
                        // failure leaves it empty, with no message, so the user starts a fresh
                        // note.
                        if (result != null && result.errno == 0 && result.data != null && result.data.content != null) {
                            contentEdit.setText(result.data.content);
                        }
                    }
                });
    }

    private void submitNote() {
        // Trimming makes a note of only spaces count as empty, so it gets the toast and sends no
        // request.
        String content = contentEdit.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showToast(R.string.remark_edit_empty);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("showing_house_id", showingHouseId);
        params.put("content", content);
        mProgressBar.show();
        APIService.createService(NetApiService.class).submitShowingHouseNote(params)
                .enqueue(new LinkCallbackAdapter<BaseResultInfo>() {
                    @Override
                    public void onResponse(BaseResultInfo result, Response<?> response, Throwable throwable) {
                        // Hiding comes first so the bar goes away on every outcome, including a
                        // null result from a failed call.
                        mProgressBar.hide();
                        if (result != null && result.errno == 0) {
                            ToastUtil.showToast(R.string.remark_edit_success);
                            // The activity closes only on errno 0; after an error it stays open
                            // with the text intact, so the user can submit again.
                            setResult(200);
                            finish();
                        } else if (result != null) {
                            // A parsed result with a non-zero errno shows the server's own error
                            // info; a null result means no usable response, so only the generic
                            // load error is shown.
                            ToastUtil.showErrorInfo(result);
                        } else {
                            ToastUtil.showToast(R.string.load_error);
                        }
                    }
                });
    }
}
