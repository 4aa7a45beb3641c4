/*
 * Screen for writing a community comment with optional tags. onCreateView binds the views, sets up
 * the title bar from the name and id arguments, and requests init data whose callback fills the
 * tag chips. The trimmed length of the field drives the hint below it. The confirm button requires
 * at least MIN_LENGTH characters before it posts the content, the community id and the selected
 * tag names as a JSON array. initData is shared with the callbacks: the init reply fills it, tag
 * clicks and submission read it, and a successful post passes it on.
 */
package com.torneza.android.community.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.torneza.android.R;
import com.torneza.android.community.model.CommunityCommentInitData;
import com.torneza.android.community.net.NetApiService;
import com.torneza.android.secondhouse.customview.FlowLayout;
import com.torneza.bean.ConstConfigBean;
import com.torneza.middlewarelibrary.base.BaseFragment;
import com.torneza.middlewarelibrary.initdata.InitDataUtil;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.statistics.LJAnalyticsUtils;
import com.torneza.middlewarelibrary.util.CollectionUtils;
import com.torneza.middlewarelibrary.util.DataUtil;
import com.torneza.middlewarelibrary.util.DensityUtil;
import com.torneza.middlewarelibrary.util.JsonUtil;
import com.torneza.middlewarelibrary.util.UIUtils;
import com.torneza.middlewarelibrary.view.MyTitleBar;
import com.torneza.statistics.DigStatistics.DigUploadHelper;
import com.torneza.util.ToastUtil;
import com.torneza.view.MyTextView;

import java.util.ArrayList;
import java.util.List;

public class CommunityWriteCommentFragment extends BaseFragment {
    /**
     * Key under which InitDataUtil holds the constant config JSON that loadPrecautions reads.
     */
    private static final String CONST_CONFIG_KEY = "constv2";
    /**
     * Minimum trimmed length of a comment; both the hint and the submit check use it.
     */
    public static final int MIN_LENGTH = 15;
    @Bind(R.id.title_bar)
    MyTitleBar mTitleBar;
    @Bind(R.id.et)
    EditText mEt;
    @Bind(R.id.txt_limit)
    MyTextView mTxtLimit;
    @Bind(R.id.ly_tags)
    LinearLayout mLyTags;
    @Bind(R.id.flow_layout)
    FlowLayout mFlowLayout;
    @Bind(R.id.tv_confirm_post)
    TextView mTvConfirmPost;

    private ImageView mActionView;
    /**
     * Taken from the "id" argument. It stays null when the fragment has no arguments and is sent
     * as it is with the comment.
     */
    private String communityId;
    /**
     * Texts for the precautions dialog, filled by loadPrecautions from the config or from string
     * resources.
     */
    String precautionTitle;
    String precautionDesc;
    /**
     * Stays null until a successful init reply arrives. submitComment2 replaces a null value with
     * an empty instance, so the success callback always has data to pass on.
     */
    CommunityCommentInitData initData;

    // Entry point for the init-data callback, which lives outside this class.
    static void showTagsOf(CommunityWriteCommentFragment fragment, List<CommunityCommentInitData.TagsBean> tags) {
        fragment.showTags(tags);
    }

    @OnTextChanged(value = R.id.et, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterHouseTextChanged(Editable s) {
        // Trimming keeps leading and trailing spaces out of the count, which matches the check in
        // submitComment2.
        String text = s.toString().trim();
        updateLimitHint(text.length());
        // Passing false lets the parent layout intercept touch events again after each edit.
        mEt.getParent().requestDisallowInterceptTouchEvent(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_community_write_comment, container, false);
        ButterKnife.bind(this, view);
        LJAnalyticsUtils.setViewId(mTvConfirmPost, "querenfabu");
        Bundle arguments = getArguments();
        // Without arguments the title bar stays unset and no precautions are loaded, but init data
        // is still requested.
        if (arguments != null) {
            String name = arguments.getString("name");
            String id = arguments.getString("id");
            setupTitleBar(name, id);
        }
        loadInitData();
        return view;
    }

    private void loadInitData() {
        APIService.createService(NetApiService.class).getCommentInitData().enqueue(new
                CommunityWriteCommentFragment$1(this));
    }

    private void setupTitleBar(String name, String id) {
        communityId = id;
        mTitleBar.setTitle(name);
        mTitleBar.setLeftVisibility(0);
        mTitleBar.setLeftText(2131296550);
        mTitleBar.setLeftClickListener(new CommunityWriteCommentFragment$2(this));
        MyTitleBar.ImageAction info = new MyTitleBar.ImageAction(R.drawable.bg_explain);
        mTitleBar.addAction(info);
        loadPrecautions();
        mActionView = (ImageView) mTitleBar.getViewByAction(info);
        mActionView.setOnClickListener(new CommunityWriteCommentFragment$3(this));
    }

    private void loadPrecautions() {
        // The stored config JSON is parsed into ConstConfigBean, and the checks below cover a null
        // bean.
        ConstConfigBean constConfigBean = DataUtil.fromJson(new InitDataUtil().getString3(CONST_CONFIG_KEY), ConstConfigBean.class);
        ConstConfigBean.CommentAttentionBean precations = (constConfigBean != null) ?
                constConfigBean.community_comment_precautions : null;
        // Both texts fall back to resources when the config, its precautions entry, or either its
        // title or its description is missing, so the title and the description always come from
        // the same source.
        if (precations != null && precations.title != null && precations.desc != null) {
            precautionDesc = precations.desc;
            precautionTitle = precations.title;
        } else {
            precautionDesc = UIUtils.getString(R.string.community_comment_precautions_desc);
            precautionTitle = UIUtils.getString(R.string.community_comment_precautions_desc_title);
        }
    }

    /**
     * Requires initData to be non-null. A null tag list and null entries are skipped. For example,
     * tags A (selected), B and C (selected) give the JSON array of "A" and "C", and with nothing
     * selected the result is an empty JSON array.
     */
    private String collectSelectedTags() {
        List<String> selectedTags = new ArrayList<>();
        List<CommunityCommentInitData.TagsBean> tags = initData.getTags();
        for (CommunityCommentInitData.TagsBean tag : tags != null ? tags : new ArrayList<CommunityCommentInitData.TagsBean>()) {
            if (tag != null && tag.isSelected()) {
                selectedTags.add(tag.getName());
            }
        }
        return JsonUtil.toJson(selectedTags);
    }

    // Shows how many characters are still needed, or still allowed up to 5000.
    void updateLimitHint(int len) {
        // For example, 10 characters ask for 5 more and 200 characters show 4800 left. At 5000 or
        // more only a toast appears, and the hint keeps its previous text.
        if (len < MIN_LENGTH) {
            mTxtLimit.setText(String.format(UIUtils.getString(R.string.hint_content_min_num2), MIN_LENGTH - len));
        } else if (len < 5000) {
            mTxtLimit.setText(String.format(UIUtils.getString(R.string.hint_content_max_num2), 5000 - len));
        } else {
            ToastUtil.showToast(UIUtils.getString(R.string.hint_content_max, 5000));
        }
    }

    private void showTags(List<CommunityCommentInitData.TagsBean> tags) {
        // Chips are added only when the layout is empty, so a repeated init reply does not
        // duplicate them.
        if (mFlowLayout.getChildCount() <= 0) {
            if (!CollectionUtils.isEmpty(tags)) {
                for (int i = 0; i < tags.size(); i++) {
                    // Null entries get no chip, but each listener still keeps its index i into the
                    // full list, so the indices stay aligned with the beans.
                    if (tags.get(i) != null) {
                        TextView textView = new TextView(getActivity());
                        textView.setTextColor(getResources().getColor(R.color.gray8));
                        textView.setBackgroundResource(R.drawable.shape_rect_gray_stroke_corners_3);
                        textView.setPadding(DensityUtil.dpToPx(10.0F), DensityUtil.dpToPx(6.0F), DensityUtil.dpToPx(10.0F), DensityUtil
                                .dpToPx(6.0F));
                        textView.setText(tags.get(i).getName());
                        mFlowLayout.addView(textView);
                        // The listener receives the list and the index, so it toggles the same
                        // bean object that collectSelectedTags reads.
                        textView.setOnClickListener(new CommunityWriteCommentFragment$4(this, tags, i));
                    }
                }
            }
        }
    }

    @OnClick(R.id.tv_confirm_post)
    void onConfirmPostClicked() {
        submitComment2();
    }

    private void submitComment2() {
        // The event is recorded on every press, even when the length check below rejects the
        // comment.
        DigUploadHelper.uploadDetailEvent("1");
        String content = mEt.getText().toString().trim();
        // For example, 12 trimmed characters give a toast asking for 3 more, and nothing is sent.
        if (content.length() < MIN_LENGTH) {
            ToastUtil.showToast(String.format(UIUtils.getString(R.string.hint_content_min_num2), MIN_LENGTH - content.length()));
            return;
        }
        // Tags stay an empty string, not an empty JSON array, when init data never arrived.
        String tags = "";
        if (initData != null) {
            tags = collectSelectedTags();
        } else {
            initData = new CommunityCommentInitData();
        }
        // mProgressDialog comes from BaseFragment, and the submit callback cancels it once the
        // reply arrives.
        mProgressDialog.show();
        APIService.createService(NetApiService.class).submitComment(communityId, content, tags).enqueue(new
                CommunityWriteCommentFragment$5(this));
    }
}
