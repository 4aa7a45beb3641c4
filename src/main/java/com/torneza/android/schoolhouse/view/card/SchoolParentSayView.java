/*
 * Parent-comment section of a school detail page. setData or setComments stores the comment list,
 * sets the tip text according to the hosting activity and shows at most the first two comments.
 * Tapping the "all" view opens a dialog with the full stored list, and tapping the tip opens a
 * hint dialog. Both steps use fields bound in initViews, so data must be set after binding.
 */
package com.torneza.android.schoolhouse.view.card;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torneza.android.R;
import com.torneza.android.schoolhouse.activity.PrimarySchoolDetailActivity;
import com.torneza.android.schoolhouse.activity.SchoolAreaDetailActivity;
import com.torneza.android.schoolhouse.interf.OnDataDispatch;
import com.torneza.android.schoolhouse.model.CommentsBean;
import com.torneza.dialog.SchoolPromotionDialog;
import com.torneza.dialog.SchoolPromotionDialog.CommentAdapter;
import com.torneza.view.FullListView;
import com.torneza.view.MyTextView;

import java.util.List;

public class SchoolParentSayView extends BaseViewWrap implements OnDataDispatch<List<CommentsBean>> {
    @Bind(R.id.tv_parent_say_tips) MyTextView tvTips;
    @Bind(R.id.list_parent_say) FullListView lvParentSay;

    private List<CommentsBean> comments;

    public SchoolParentSayView(Context context) {
        super(context);
    }

    public SchoolParentSayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SchoolParentSayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.school_area_detail_item_parent_say;
    }

    @Override
    protected void initViews(View v) {

        ButterKnife.bind(this, v);
    }

    @OnClick(R.id.tv_parent_say_all)
    void showAllParentSayDialog() {
        // Uses the full stored list rather than the two-item preview, and passes along the current
        // tip text.
        SchoolPromotionDialog mDialog = new SchoolPromotionDialog(getContext(), R.layout.school_promotion_dialog, comments, tvTips.getText().toString());
        mDialog.show();
    }

    @OnClick(R.id.tv_parent_say_tips)
    void showParentSayTipDialog() {
        AlertDialog.Builder builder=new AlertDialog.Builder(getContext());

        builder.setMessage(getResources().getString(R.string.dialog_parent_say_hint));
        builder.setPositiveButton(getResources().getString(R.string.general_ok), new DismissClickListener(this));
        builder.create().show();
    }

    @Override
    public void setData(List<CommentsBean> data) {
        bindComments(data);
    }

    public void setComments(List<CommentsBean> comments) {
        bindComments(comments);
    }

    private void bindComments(List<CommentsBean> data) {
        this.comments = data;

        // When the host is neither of these two activities, the tip text is left unchanged.
        if (getContext() instanceof SchoolAreaDetailActivity)
        {
            tvTips.setText(getContext().getResources().getString(R.string.tv_school_say_tips));
        }
        else if (getContext() instanceof PrimarySchoolDetailActivity)
        {
            tvTips.setText(getContext().getResources().getString(R.string.tv_school_parent_say));
        }

        List<CommentsBean> lastList = data;
        // Preview limit: with 5 comments the list gets a two-item sub-list view of the stored
        // list, 1 comment is shown as is, and null is passed to the adapter unchanged.
        if (data != null && data.size() >= 2)
        {
            lastList = comments.subList(0, 2);
        }

        // A new adapter is built on every bind rather than updating the previous one.
        CommentAdapter mCommentAdapter = new CommentAdapter(getContext());
        mCommentAdapter.setItems(lastList);
        lvParentSay.setAdapter(mCommentAdapter);
    }
}
