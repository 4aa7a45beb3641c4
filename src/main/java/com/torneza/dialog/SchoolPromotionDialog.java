/*
 * Shows a titled list of comments inside the same closable alert frame that SchoolAlertDialog
 * uses, built here without subclassing it. onCreate inflates the layout supplied by the caller,
 * sets the title, binds the comments to a ListView through CommentAdapter and then places the
 * content in the frame. CommentAdapter draws each row with an icon chosen by the comment's type
 * id, a title that combines type name and title, the content text, and a divider that is hidden on
 * the last row.
 */
package com.torneza.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.torneza.adapter.BaseListAdapter;
import com.torneza.android.R;
import com.torneza.android.schoolhouse.model.CommentsBean;
import com.torneza.view.MyTextView;

import java.util.List;

public class SchoolPromotionDialog extends Dialog implements View.OnClickListener {
    protected View contentView;
    protected String title;
    protected MyTextView titleView;
    private List<CommentsBean> comments;
    private int layoutRes;

    /**
     * The layoutRes passed in must contain tv_dialog_promotion_title and lv_dialog_promotion,
     * because initViews looks up both in it.
     */
    public SchoolPromotionDialog(Context context, int layoutRes, List<CommentsBean> commentsList, String title) {
        super(context, R.style.SchoolTheme_dialog);
        this.layoutRes = layoutRes;
        this.comments = commentsList;
        this.title = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_school_alert);
        LinearLayout content_layout = (LinearLayout) findViewById(R.id.ll_ll_bind_data);
        findViewById(R.id.iv_close).setOnClickListener(this);
        // initViews must run before addView, because it is what creates contentView.
        initViews();
        content_layout.removeAllViews();
        content_layout.addView(contentView);
    }

    void initViews() {
        contentView = this.getLayoutInflater().inflate(layoutRes, null);
        titleView = (MyTextView) contentView.findViewById(R.id.tv_dialog_promotion_title);
        ListView comment_list = (ListView) contentView.findViewById(R.id.lv_dialog_promotion);
        titleView.setText(title);
        CommentAdapter commentAdapter = new CommentAdapter(getContext());
        commentAdapter.setItems(comments);
        comment_list.setAdapter(commentAdapter);

    }

    View getContentView() {
        return contentView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                this.dismiss();
                break;
        }
    }

    /**
     * Row views are reused through an ItemHolder stored as the view tag, so the child lookups run
     * only once for each inflated row.
     */
    public static class CommentAdapter extends BaseListAdapter<CommentsBean> {
        public CommentAdapter(Context mContext) {
            super(mContext);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ItemHolder holder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_school_dialog_promotion, parent, false);
                holder = new ItemHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ItemHolder) convertView.getTag();
            }
            CommentsBean commentsBean = getItem(position);
            // Type 0 and any unknown type get the gold icon, 1 the diamond and 2 the notice icon,
            // so a type of 5 falls through to gold.
            switch (commentsBean.getType_id()) {
                case 0:
                    holder.iconView.setImageResource(R.drawable.gold);
                    break;
                case 1:
                    holder.iconView.setImageResource(R.drawable.diamond);
                    break;
                case 2:
                    holder.iconView.setImageResource(R.drawable.notice);
                    break;
                default:
                    holder.iconView.setImageResource(R.drawable.gold);
                    break;
            }
            // With type name "Notice" and title "Open day" the row reads "Notice: Open day"; an
            // empty or null title shows only the type name.
            if (!TextUtils.isEmpty(commentsBean.getTitle())) {
                holder.titleView.setText(commentsBean.getType_name() + ": " + commentsBean.getTitle());
            } else {
                holder.titleView.setText(commentsBean.getType_name());
            }
            // The divider separates rows, so it is hidden only on the last one; with three
            // comments, position 2 hides it. The else branch is needed because a reused row may
            // arrive with its divider hidden.
            if (position == getCount() - 1) {
                holder.dividerView.setVisibility(View.GONE);
            } else {
                holder.dividerView.setVisibility(View.VISIBLE);
            }
            holder.contentView.setText(commentsBean.getContent());
            return convertView;
        }

        class ItemHolder {
            /**
             * The Title view.
             */
            public TextView titleView;
            /**
             * The Content view.
             */
            public TextView contentView;
            /**
             * The Divider view.
             */
            public ImageView dividerView;
            /**
             * The Icon view.
             */
            public ImageView iconView;

            /**
             * Instantiates a new item holder.
             *
             * @param view the item view
             */
            public ItemHolder(View view) {
                titleView = (TextView) view.findViewById(R.id.tv_title);
                contentView = (TextView) view.findViewById(R.id.tv_content);
                dividerView = (ImageView) view.findViewById(R.id.iv_divider);
                iconView = (ImageView) view.findViewById(R.id.iv_icon);
            }
        }
    }
}
