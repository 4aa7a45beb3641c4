/*
 * Screen for editing a house's labels and free-text comment, opened in create mode or view mode.
 * onCreate reads the mode, house id, comment, date and earlier chosen labels (as JSON) from the
 * Intent and passes them to LabelPresenter. The presenter loads the label list and calls back into
 * showLabels and then showCreateMode or showViewMode. Comment edits and label taps set two dirty
 * flags; together they enable save and decide whether leaving asks first. Save and delete go
 * through the presenter, which sets the result code and closes the page on success.
 */
package com.module.house.watched.label;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bean.house.watchedhouse.Label;
import com.framework.component.module.base.BaseActivity;
import com.framework.component.ui.dialog.CommonDialog;
import com.framework.component.util.DialogUtils;
import com.framework.component.util.KeyboardUtils;
import com.framework.component.util.SoftKeyboardStateHelper;
import com.framework.net.api.LJApi;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.callback.TextWatcherWrapper;
import com.cydetec.sh.android.utils.UIUtils;
import com.cydetec.sh.android.utils.Utils;

import java.util.List;

public class LabelActivity extends BaseActivity implements View.OnClickListener, LabelContract.View {

    private LabelContract.Presenter presenter;

    private RelativeLayout backLayout;
    private TextView titleTopView;
    private TextView titleLargeView;
    private TextView editView;
    private TextView remainCountView;
    private TextView dateView;
    private EditText commentInput;
    private LinearLayout deleteLayout;
    private Button saveButton;
    private RecyclerView labelContainer;
    private TextView deleteView;
    private LabelAdapter labelAdapter;
    private String houseId;
    /**
     * Page mode from the Intent; the presenter compares it with LabelContract.CREATE_MODE and
     * VIEW_MODE.
     */
    private String target;
    /**
     * Comment passed in; it is the baseline for commentChanged and the text shown in view mode.
     */
    private String comment;
    private String watchedDate;
    /**
     * Same list the adapter shows and flips on each tap, and the one sent on save, so it carries
     * the current checked states.
     */
    private List<Label> labels;
    /**
     * JSON snapshot of the labels when first shown; labelsChanged compares the live list's JSON
     * against it, so toggling a label on and off again counts as no change.
     */
    private String originalLabelsJson;
    /**
     * Dirty flags: either one enables save and makes back ask before leaving.
     */
    private boolean commentChanged;
    private boolean labelsChanged;
    private View labelLayout;

    /**
     * Only drives the remaining-count text; e.g. 35 typed characters show 165.
     */
    private final int MAX_COMMENT_LENGTH = 200;

    /**
     * The page has its own back row and titles; progress and error states are shown through
     * baseLayout.
     */
    @Override
    protected boolean useTitleBar() {
        return false;
    }

    @Override
    protected boolean useBaseLayout() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_label);

        Intent intent = getIntent();
        target = intent.getStringExtra(LabelContract.TARGET_KEY);
        houseId = intent.getStringExtra(LabelContract.HOUSE_ID_KEY);
        comment = intent.getStringExtra(LabelContract.COMMENT_KEY);
        watchedDate = intent.getStringExtra(LabelContract.WATCHED_DATE_KEY);
        // A missing label extra makes Gson return null, which the presenter treats as no earlier
        // chosen labels.
        Gson gson = new Gson();
        List<Label> originalLabels = gson.fromJson(intent.getStringExtra(LabelContract.LABEL_KEY), new TypeToken<List<Label>>() {
        }.getType());
        // The presenter calls back into showLabels, showCreateMode and showViewMode, which use the
        // views and labelAdapter set up below, so those must exist before its load result arrives.
        presenter = new LabelPresenter(this, LJApi.getInstance(), target, houseId, originalLabels, comment, watchedDate);
        presenter.loadLabels();
        bindViews();
        bindListeners();
        labelAdapter = new LabelAdapter();
    }

    /**
     * The presenter is kept from the constructor call above, so this callback from
     * LabelPresenter's constructor has nothing to store.
     */
    @Override
    public void setPresenter(LabelContract.Presenter presenter) {
    }

    private void bindViews() {
        backLayout = (RelativeLayout) findViewById(R.id.rl_back);
        titleTopView = (TextView) findViewById(R.id.tv_title_top);
        titleLargeView = (TextView) findViewById(R.id.tv_title_large);
        editView = (TextView) findViewById(R.id.tv_edit);
        remainCountView = (TextView) findViewById(R.id.tv_remain_no);
        dateView = (TextView) findViewById(R.id.tv_date);
        commentInput = (EditText) findViewById(R.id.et_comments);
        deleteLayout = (LinearLayout) findViewById(R.id.ll_delete);
        saveButton = (Button) findViewById(R.id.btn_save);
        labelContainer = (RecyclerView) findViewById(R.id.label_container);
        deleteView = (TextView) findViewById(R.id.tv_delete);
        labelLayout = findViewById(R.id.view_label);
    }

    private void bindListeners() {
        backLayout.setOnClickListener(this);
        editView.setOnClickListener(this);
        deleteLayout.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        deleteView.setOnClickListener(this);
        // Tapping the label area opens the keyboard on the comment box.
        labelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                KeyboardUtils.showSoftInput(commentInput);
            }
        });
        commentInput.addTextChangedListener(new TextWatcherWrapper() {

            @Override
            public void afterTextChanged(Editable editable) {
                String text = commentInput.getText().toString();
                // Counts as changed whenever the text differs from the comment passed in, a
                // missing comment reading as empty. Clearing an existing comment is a change.
                if (!text.equals(comment == null ? "" : comment)) {
                    commentChanged = true;
                } else {
                    commentChanged = false;
                }
                // Remaining count is 200 minus the current length, e.g. "hello" leaves 195.
                remainCountView.setText(String.valueOf(MAX_COMMENT_LENGTH - editable.toString().length()));
                updateSaveButton();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Line breaks are stripped as they arrive: the text is reset without them and the
                // cursor put back at the change start, e.g. Enter after the 10th character leaves
                // the cursor at 10. setText fires this watcher again with the clean text.
                if (s.toString().contains("\n")) {
                    String text = s.toString().replace("\n", "");
                    commentInput.setText(text);
                    commentInput.setSelection(start);
                }
                // Compares the raw text, newlines included; afterTextChanged then recomputes the
                // flag from the field's final text.
                if (!s.toString().equals(comment == null ? "" : comment)) {
                    commentChanged = true;
                } else {
                    commentChanged = false;
                }
                updateSaveButton();
            }

        });
        // While the soft keyboard is open the large title is swapped for the compact top title,
        // and back again when it closes.
        new SoftKeyboardStateHelper(labelLayout).addListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {
                titleLargeView.setVisibility(View.GONE);
                titleTopView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSoftKeyboardClosed() {
                titleLargeView.setVisibility(View.VISIBLE);
                titleTopView.setVisibility(View.GONE);
            }
        });
    }

    private void updateSaveButton() {
        if (commentChanged || labelsChanged) {
            saveButton.setEnabled(true);
        } else {
            saveButton.setEnabled(false);
        }
    }

    @Override
    public void showCreateMode() {
        editView.setVisibility(View.GONE);
        deleteLayout.setVisibility(View.GONE);
        // Create mode opens editable with a 158 dp box, the full count of 200 and save off until
        // something changes.
        commentInput.setHeight(UIUtils.dp2px(158));
        commentInput.setBackgroundDrawable(UIUtils.getDrawable3(R.drawable.bg_f5f5f5_border_e5e5e5_radius_2_stroke_1));

        remainCountView.setText(String.valueOf(MAX_COMMENT_LENGTH));
        saveButton.setEnabled(false);
    }

    @Override
    public void showViewMode() {
        editView.setVisibility(View.VISIBLE);
        deleteLayout.setVisibility(View.GONE);
        // setText runs the text watcher, but the text equals comment so commentChanged stays
        // false; a null comment shows as empty and also compares equal.
        commentInput.setText(comment);
        // Read-only until Edit is tapped; label taps are ignored too.
        commentInput.setFocusableInTouchMode(false);
        remainCountView.setVisibility(View.GONE);
        saveButton.setVisibility(View.GONE);
        deleteLayout.setVisibility(View.VISIBLE);
        dateView.setText(watchedDate);
        labelAdapter.setSelectable(false);
    }

    @Override
    public void dismissLoading() {
        showContent();
    }

    @Override
    public void confirmDelete() {
        // Only onClick2 is overridden: it sends the delete and dismisses; the presenter closes the
        // page when deletion succeeds and shows a toast on failure.
        DialogUtils.showColorCommonDialog(this, "删除备注", "是否删除该条看房记录", false,
                "取消", "好的", UIUtils.getColor3(R.color.black_394043),
                UIUtils.getColor3(R.color.black_394043), new CommonDialog.OnCommonDialogClickListener() {
                    @Override
                    public void onClick2(View v, CommonDialog dialog) {
                        presenter.deleteLabel(houseId);
                        dialog.dismiss();
                    }
                });
    }

    @Override
    public void showLabels(final List<Label> labels) {
        this.labels = labels;
        // Taken before any tap, so it holds the checked states from the server list merged with
        // the labels passed in.
        originalLabelsJson = new Gson().toJson(labels);
        labelAdapter.setLabels(labels);
        labelAdapter.setOnLabelClickListener(new LabelAdapter.OnLabelClickListener() {
            @Override
            public void onLabelClick(boolean dataChanged) {
                // The listener's argument is not used; the whole list is re-serialised and
                // compared to the snapshot, e.g. checking then unchecking one label sets
                // labelsChanged back to false.
                labelsChanged = !originalLabelsJson.equals(new Gson().toJson(labels));
                updateSaveButton();
            }
        });
        // Scrolling is disabled in both directions, so drags never move the grid itself.
        GridLayoutManager layoutManager = new GridLayoutManager(this, LabelContract.SPAN_COUNT) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        labelContainer.setLayoutManager(layoutManager);
        labelContainer.setAdapter(labelAdapter);
        labelContainer.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Spacing assumes 4 columns, matching SPAN_COUNT: position 5 is column 1 of row 2,
                // so it gets 8 dp left and 8 dp top; position 4 starts row 2 and gets only the top
                // gap.
                int position = parent.getChildLayoutPosition(view);
                if (position % 4 != 0) {
                    outRect.left = UIUtils.dp2px(8);
                }
                if (position >= 4) {
                    outRect.top = UIUtils.dp2px(8);
                }
            }
        });
    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void showNetworkError() {
        baseLayout.showError("网络开小差", "点击重试");
    }

    @Override
    public void onErrorClick() {
        // Reloads the label list, e.g. after the network error state.
        presenter.loadLabels();
    }


    @Override
    public void showLoading(boolean show, String content) {
        baseLayout.showProgress(show, content);
    }


    @Override
    public void closePage() {
        finish();
    }

    @Override
    public void setSaveEnabled(boolean enable) {
        saveButton.setEnabled(enable);
    }

    @Override
    public void setResultCode(int code) {
        // The presenter passes LabelContract.RESULT_OK, which is 1, before closing.
        setResult(code);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.rl_back:
                onBackPressed();
                break;
            case R.id.rl_title:
                onBackPressed();
                break;
            case R.id.tv_edit:
                // Edit switches view mode to editing: save and counter shown, delete hidden, field
                // made editable and labels selectable.
                saveButton.setVisibility(View.VISIBLE);
                deleteLayout.setVisibility(View.GONE);
                editView.setVisibility(View.GONE);
                commentInput.setHeight(UIUtils.dp2px(158));
                commentInput.setTextColor(UIUtils.getColor3(R.color.black_394043));
                remainCountView.setVisibility(View.VISIBLE);
                commentInput.setFocusableInTouchMode(true);
                // Cursor goes to the end of the comment set in view mode, e.g. a 12-character
                // comment puts it at 12; a null or empty comment puts it at 0.
                int commentEndIndex = TextUtils.isEmpty(comment) ? 0 : comment.length();
                commentInput.setSelection(commentEndIndex);
                labelAdapter.setSelectable(true);
                break;
            case R.id.btn_save:
                // Sends the shared list, whose checked flags hold the user's picks; the presenter
                // drops the unchecked ones.
                presenter.saveLabels(labels, commentInput.getText().toString());
                break;
            case R.id.tv_delete:
                confirmDelete();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // A press that Utils.isFastClick reports as too fast is ignored.
        if(Utils.isFastClick()){
            return;
        }
        // With unsaved changes the page closes only through the dialog's onClick2; without them it
        // closes at once.
        if (commentChanged || labelsChanged) {
            DialogUtils.showColorCommonDialog(this, "放弃备注", "退出您的备注将不会被保存哦", false,
                    "取消", "好的", UIUtils.getColor3(R.color.black_394043),
                    UIUtils.getColor3(R.color.black_394043), new CommonDialog.OnCommonDialogClickListener() {
                        @Override
                        public void onClick2(View v, CommonDialog dialog) {
                            dialog.dismiss();
                            finish();
                        }
                    });
        } else {
            finish();
        }
    }

}
