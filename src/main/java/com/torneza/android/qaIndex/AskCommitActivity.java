/*
 * Lets the user pick one category tag for a question and submit it. The question's title, detail
 * and optional expert uid arrive as intent extras built by createIntent and are read back only
 * when submitQuestion sends them. Tags are fetched into a grid, and a tap moves the single
 * selection by flipping each tag's selected flag and storing its id in selectedTagId. The
 * title-bar action submits only once a tag is chosen. On success the loading helper's empty view
 * becomes the confirmation page, and the submit action is swapped for one that closes the screen.
 * Back asks for confirmation until a submission succeeds; the left title-bar button asks every
 * time.
 */
package com.torneza.android.qaIndex;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Bind;

import com.torneza.android.MyApplication;
import com.torneza.android.R;
import com.torneza.android.qaIndex.bean.QuestionTags;
import com.torneza.android.simplebase.BaseListAdapterExt;
import com.torneza.config.MiUiTintAdapter;
import com.torneza.dialog.MyAlertDialog;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.net.bean.BaseResultInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.middlewarelibrary.view.LoadingHelper;
import com.torneza.middlewarelibrary.view.MyTitleBar;
import com.torneza.net.Service.QaIndexApiService;
import com.torneza.util.ToastUtil;

import java.util.List;

import retrofit2.Response;

public class AskCommitActivity extends BaseActivity {
    MyTitleBar titleBar;
    private FrameLayout container;
    View tagsView;
    private TextView hintText;
    private GridView tagGrid;
    LoadingHelper loadingHelper;
    gridAdapter gridAdapter;
    /**
     * Id of the one selected tag. It stays null until the first tap, and the submit action refuses
     * to send while it is empty.
     */
    String selectedTagId = null;
    /**
     * Becomes true only after a submission returns errno 0. After that, onBackPressed closes the
     * screen without the confirmation dialog.
     */
    boolean answered;

    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_DETAIL = "detail";

    /**
     * The "expertUid" key written here must match the literal that submitQuestion reads. The
     * extras are read at send time, not in onCreate.
     */
    public static Intent createIntent(Context context, String title, String detail, String askExpertId) {
        Intent intent = new Intent(context, AskCommitActivity.class);
        intent.putExtra(AskCommitActivity.EXTRA_TITLE, title);
        intent.putExtra(AskCommitActivity.EXTRA_DETAIL, detail);
        intent.putExtra("expertUid", askExpertId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_container_title);
        initViews();
        MiUiTintAdapter.apply(this, 1);
    }

    private void initViews() {
        titleBar = (MyTitleBar) findViewByIdExt(R.id.mytitle);
        container = (FrameLayout) findViewByIdExt(R.id.fl_container);
        // Inflated without a parent and then added to the container. The loading helper later
        // attaches to this same view, so its loading and empty states cover the tag area.
        tagsView = LayoutInflater.from(this).inflate(R.layout.activity_commit_ask, null);
        hintText = (TextView) tagsView.findViewById(R.id.tv_tag);
        tagGrid = (GridView) tagsView.findViewById(R.id.gv_tags);
        container.addView(tagsView);
        // Must run after hintText and tagGrid are assigned, because setupGrid sets the hint text
        // and creates the loading helper that loadTags uses.
        setupGrid(tagGrid);
        titleBar.setTitle("");
        titleBar.setLeftText("");
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showExitDialog();
            }
        });
        titleBar.setLeftVisibility(0);
        // The submit action: with no tag chosen it only shows a toast, otherwise it sends the
        // question.
        titleBar.addAction(new MyTitleBar.TextAction("", UIUtils.getColor(R.color.title_action_text)) {
            @Override
            public void performAction(View view) {
                if (TextUtils.isEmpty(selectedTagId)) {
                    ToastUtil.showToast("您还没有进行分类选择哦~");
                } else {
                    submitQuestion();
                }
            }

            @Override
            public int getDrawable() {
                return 0;
            }
        });
    }

    /**
     * The negative button closes the activity and discards the question. The positive button only
     * dismisses the dialog and leaves the screen as it was.
     */
    final void showExitDialog() {
        new MyAlertDialog(this).setDialogMessage(getString(R.string.text_msg_cancel_intent)).setNegativeButton(R.string.text_stop, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        }).setPositiveButton("", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    @Override
    public void onBackPressed() {
        // Before a successful submission, back only opens the confirmation dialog. The activity
        // closes only if the user picks the stop button.
        if (!answered)
            showExitDialog();
        else
            super.onBackPressed();
    }

    final void submitQuestion() {
        // The call sends five values in order: current city id, title, detail, selected tag id and
        // expert uid. A missing extra is passed as null.
        APIService.createService(QaIndexApiService.class).getAskResult(MyApplication.getInstance().sharedPreferencesFactory.getCityInfo().cityId, getIntent().getStringExtra(EXTRA_TITLE), getIntent().getStringExtra(EXTRA_DETAIL), selectedTagId, getIntent().getStringExtra("expertUid")).enqueue(new LinkCallbackAdapter<BaseResultInfo>() {
            @Override
            public void onResponse(BaseResultInfo baseResultInfo, Response<?> response, Throwable throwable) {
                super.onResponse(baseResultInfo, response, throwable);
                // A null result, for example on a network failure, and a nonzero errno are both
                // handled as failure and shown with the same server-failure toast.
                if (baseResultInfo != null && baseResultInfo.getErrno() == 0) {
                    answered = true;

                    titleBar.setTitle("");
                    // Reuses the loading helper's no-data view as the success page, with its own
                    // picture and message.
                    loadingHelper.setEmptyInfo(R.drawable.pic_qa_answer, "", "顾问们正在思考，稍后为您解答呦！\n 有最新回答我们会短信通知您哒");
                    loadingHelper.showNoData();

                    // Drops the submit action, the only action added, so the same question cannot
                    // be sent twice. The new action just closes the screen.
                    titleBar.removeActionAt(0);
                    titleBar.addAction(new MyTitleBar.TextAction("") {
                        @Override
                        public void performAction(View view) {
                            finish();
                        }
                    });
                } else {
                    ToastUtil.showToast(R.string.text_server_fail);
                }
            }
        });
    }

    private void setupGrid(GridView grid) {
        hintText.setText(Html.fromHtml(""));

        gridAdapter = new gridAdapter(this);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clears the old selection first, so at most one tag has selected set. If the
                // stored id is no longer in the list, the tap is ignored.
                if (!TextUtils.isEmpty(selectedTagId)) {
                    QuestionTags.QuestionTag tag = findTag(selectedTagId, gridAdapter.getList());
                    if (tag == null)
                        return;
                    tag.selected = false;
                }
                // Example: tags A and B with A selected; tapping B clears A.selected, stores B's
                // id and sets B.selected. notifyDataSetChanged then redraws both cells in their
                // new colours.
                selectedTagId = ((QuestionTags.QuestionTag) parent.getAdapter().getItem(position)).getId();
                findTag(selectedTagId, gridAdapter.getList()).selected = true;
                gridAdapter.notifyDataSetChanged();
            }
        });
        grid.setAdapter(gridAdapter);

        // Built before loadTags runs, because loadTags calls showLoading on it straight away.
        loadingHelper = new LoadingHelper(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        }).attach(this, tagsView);
        loadTags();
    }

    /**
     * Linear search that returns the first tag whose id equals the given one, or null when none
     * matches or the list is empty.
     */
    final QuestionTags.QuestionTag findTag(String id, List<QuestionTags.QuestionTag> list) {
        for (QuestionTags.QuestionTag tag : list)
            if (tag.getId().equals(id))
                return tag;
        return null;
    }

    private void loadTags() {
        loadingHelper.showLoading();
        APIService.createService(QaIndexApiService.class).getQuestionTagsResult().enqueue(new LinkCallbackAdapter<BaseResultDataInfo<QuestionTags>>() {
            @Override
            public void onResponse(BaseResultDataInfo<QuestionTags> result, Response<?> response,
                                   Throwable t) {
                // Skips all view updates when the response arrives after the activity has started
                // closing.
                if (isFinishing()) {
                    return;
                }
                loadingHelper.hideLoading();
                if (result != null && result.errno == 0) {
                    QuestionTags data = result.getData();
                    // A missing or empty tag list returns quietly. The grid stays empty, and no
                    // message is shown.
                    if (data == null || data.getTags() == null || data.getTags().size() == 0) {
                        return;
                    }
                    gridAdapter.initList(data.getTags());
                } else {
                    ToastUtil.showToast(R.string.text_server_fail);
                }
            }
        });
    }

    /**
     * Grid adapter over QuestionTags.QuestionTag. It colours each cell by the tag's selected flag,
     * which the item-click listener keeps in sync with selectedTagId.
     */
    class gridAdapter extends BaseListAdapterExt<QuestionTags.QuestionTag> {

        @Override
        protected void onSetViewHolder(int position, Object item, BaseListAdapterExt.BaseViewHolder holder) {
            bindItem(position, (QuestionTags.QuestionTag) item, holder);
        }

        public gridAdapter(Context context) {
            super(context);
        }

        protected void bindItem(int i, QuestionTags.QuestionTag t, BaseViewHolder holder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.tv_name.setText(t.getContent());
            // Selected tags get white text on the main green, and all others gray text on a light
            // gray background. Because the colour is set in both branches, reused cells never keep
            // a stale highlight.
            if (t.selected) {
                viewHolder.tv_name.setTextColor(AskCommitActivity.this.getResources().getColor(R.color.white));
                viewHolder.tv_name.setBackgroundColor(AskCommitActivity.this.getResources().getColor(R.color.main_green));
            } else {
                viewHolder.tv_name.setTextColor(AskCommitActivity.this.getResources().getColor(R.color.gray_999));
                viewHolder.tv_name.setBackgroundColor(AskCommitActivity.this.getResources().getColor(R.color.gray_f0));
            }
        }

        @Override
        protected void onBindViewHolder(List list) {
            // Registers item_tag as the only cell layout, bound through ViewHolder.
            list.add(new BaseListAdapterExt.ViewBundle(R.layout.item_tag, ViewHolder.class));
        }
    }

    static class ViewHolder extends BaseListAdapterExt.BaseViewHolder<QuestionTags.QuestionTag> {
        @Bind(R.id.tv_tag)
        public TextView tv_name;

        @Override
        protected void bindData(QuestionTags.QuestionTag t, Context context, int position) {
            tv_name.setText(t.getContent());
            if (t.selected) {
                tv_name.setTextColor(context.getResources().getColor(R.color.white));
                tv_name.setBackgroundColor(context.getResources().getColor(R.color.main_green));
            } else {
                tv_name.setTextColor(context.getResources().getColor(R.color.gray_999));
                tv_name.setBackgroundColor(context.getResources().getColor(R.color.gray_f0));
            }
        }

    }

}
