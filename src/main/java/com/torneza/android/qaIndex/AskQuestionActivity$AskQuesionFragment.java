/*
 * Screen where the user types a question title and an optional description before choosing a
 * category. When the arguments carry an expert name, a banner names that expert and opens the
 * expert's page on click. A live counter compares the title length against 30. The submit action
 * hands the title, description and expert uid to AskCommitActivity and finishes the host activity.
 * Leaving with a non-empty title asks for confirmation first.
 */
package com.torneza.android.qaIndex;

import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torneza.android.R;
import com.torneza.android.webview.activity.JsBridgeWebViewActivity;
import com.torneza.common.viewmap.ViewMapping;
import com.torneza.common.viewmap.ViewMappingUtil;
import com.torneza.config.MiUiTintAdapter;
import com.torneza.dialog.MyAlertDialog;
import com.torneza.middlewarelibrary.base.BaseFragment;
import com.torneza.middlewarelibrary.view.MyTitleBar;
import com.torneza.util.ToastUtil;

public class AskQuestionActivity$AskQuesionFragment extends BaseFragment {
    @ViewMapping(id = R.id.mytitle)
    private MyTitleBar titleBar;
    @ViewMapping(id = R.id.edt_question)
    EditText contentEdit;
    @ViewMapping(id = R.id.edt_description)
    EditText detailEdit;
    @ViewMapping(id = R.id.tv_text_count)
    TextView countText;
    @ViewMapping(id = R.id.tv_expert)
    private TextView expertHint;
    @ViewMapping(id = R.id.ll_expert)
    private LinearLayout expertLayout;
    /**
     * Read from the arguments and passed on unchanged to AskCommitActivity. It also gates the
     * banner click that opens the expert's page.
     */
    String expertUid;
    private String expertName;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_ask_question, null);
        // Fills the annotated view fields. It must come before setupViews, which uses them.
        ViewMappingUtil.mapViews(this, view);
        // Must run before setupViews, because expertName decides whether the expert banner is
        // shown.
        readArguments();
        setupViews();
        return view;
    }

    private void readArguments() {
        expertName = getArguments().getString("expertName");
        expertUid = getArguments().getString("expertUid");
    }

    private void setupViews() {
        MiUiTintAdapter.apply(getActivity(), 1);
        countText.setText("0/30");
        addTextWatcher();

        // The expert name is inserted into HTML so it is drawn in green inside the sentence.
        if (!TextUtils.isEmpty(expertName)) {
            expertLayout.setVisibility(View.VISIBLE);
            expertHint.setText(Html.fromHtml("您正在向经纪人 <font color='#00ae66'>" + expertName + "</font>" + " 提问"));
            expertHint.setVisibility(View.VISIBLE);
            expertHint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the page URL from the "expert_page" argument, and only when an expert
                    // uid is present.
                    if (!TextUtils.isEmpty(expertUid)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", getArguments().getString("expert_page"));
                        goToOthers(JsBridgeWebViewActivity.class, bundle);
                    }
                }
            });
        } else {
            expertLayout.setVisibility(View.GONE);
            expertHint.setVisibility(View.GONE);
        }


        titleBar.setTitle("");
        titleBar.setLeftText("");
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirmation is needed only when the title field has text. An empty form closes
                // at once.
                if (contentEdit.getText().length() != 0)
                    showExitDialog();
                else
                    getActivity().finish();
            }
        });
        titleBar.setLeftVisibility(0);
        titleBar.addAction(new MyTitleBar.TextAction("") {
            @Override
            public void performAction(View view) {
                // Only the title is required, so an empty description is sent as an empty string.
                if (TextUtils.isEmpty(contentEdit.getText().toString())) {
                    ToastUtil.showToast("你还没有输入任何问题哦~");
                } else {
                    startActivity(AskCommitActivity.createIntent(getActivity(), contentEdit.getText().toString(), detailEdit.getText().toString(), expertUid));
                    // Finishing here means back from the commit screen does not return to this
                    // form.
                    getActivity().finish();
                }
            }
        });
    }

    private void addTextWatcher() {
        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The count is neither capped nor the text cut short by this code. For example, 31
                // characters shows "31/30" in red with a toast, and 12 shows "12/30" plainly.
                if (editable.toString().length() >= 30) {
                    Toast.makeText(getActivity(), "", Toast.LENGTH_SHORT).show();
                    countText.setText(Html.fromHtml("<font color='#de4343'>" + editable.length() + "</font>/30"));
                } else {
                    countText.setText(editable.length() + "/30");
                }
            }
        });
    }

    public void showExitDialog() {
        new MyAlertDialog(getActivity()).setDialogMessage(getString(R.string.text_msg_cancel_intent)).setNegativeButton(R.string.text_stop, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Closes with a fast bottom-out exit animation.
                getActivity().finish();
                getActivity().overridePendingTransition(0, R.anim.anim_bottom_out_fast);
            }
        }).setPositiveButton("", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event of a press (repeat count 0) is intercepted, and only when the
        // title field has text. Returning true consumes it, so the dialog shows instead of
        // closing.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            if (contentEdit.getText().length() != 0) {
                showExitDialog();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
