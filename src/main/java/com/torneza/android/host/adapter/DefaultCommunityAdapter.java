/*
 * Shows a community list that mixes section title rows and community rows, chosen for each item by
 * getItemType: 1 for a title, 0 for a community. Each kind has its own layout and holder, and the
 * holder is stored on the row under its own tag key. A community row looks at the item after it to
 * decide how far its bottom divider is indented, so the dividers depend on list order.
 */
package com.torneza.android.host.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torneza.adapter.BaseListAdapter;
import com.torneza.android.host.model.DefaultCommunityBean;
import com.torneza.middlewarelibrary.util.DensityUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

public class DefaultCommunityAdapter extends BaseListAdapter<DefaultCommunityBean> {

    public DefaultCommunityAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DefaultCommunityBean item = getItem(position);

        // A null item, or a type other than 0 or 1, binds nothing and returns convertView as it
        // was passed in, which may be null.
        if(item != null) {
            // 1: 标题, 0: 小区内容
            if(item.getItemType() == 1) {
                convertView = bindTitleView(position, convertView, parent, item);
            }else if(item.getItemType() == 0) {
                convertView = bindContentView(position, convertView, parent, item);
            }
        }



        return convertView;
    }

    private View bindTitleView(int position, View convertView, ViewGroup parent, DefaultCommunityBean item) {
        TitleViewHolder viewHolder;

        // A recycled view is reused only when it holds a tag under the key equal to the item type;
        // otherwise a new title row is inflated and its holder is attached.
        if(convertView == null || convertView.getTag(item.getItemType()) == null) {
            convertView = inflater.inflate(2130969194, parent, false);
            viewHolder = new TitleViewHolder(convertView);
            convertView.setTag(2131755015, viewHolder);
        }else{
            viewHolder = (TitleViewHolder) convertView.getTag(2131755015);
        }

        viewHolder.mTvTitle.setText(item.getItemName());

        // The first title gets no top padding, and later titles get 15dp on top to space them from
        // the rows above.
        if(position == 0) {
            viewHolder.mTvTitle.setPadding(DensityUtil.dpToPx(15),0,0,DensityUtil.dpToPx(7));
        }else{
            viewHolder.mTvTitle.setPadding(DensityUtil.dpToPx(15),DensityUtil.dpToPx(15),0,DensityUtil.dpToPx(7));

        }
        return convertView;
    }

    private View bindContentView(int position, View convertView, ViewGroup parent, DefaultCommunityBean item) {
        ContentViewHolder viewHolder;

        if(convertView == null || convertView.getTag(item.getItemType()) == null) {
            convertView = inflater.inflate(2130969193, parent, false);
            viewHolder = new ContentViewHolder(convertView);
            convertView.setTag(2131755014, viewHolder);
        }else{
            viewHolder = (ContentViewHolder) convertView.getTag(2131755014);
        }

        viewHolder.mTvCommunityName.setText(item.getCommunity_name());

        viewHolder.mTvDesc.setText(item.getDesc());

        // TextUtils.isEmpty covers both null and empty, so in either case the tag view is removed
        // from the layout instead of being shown blank.
        if(!TextUtils.isEmpty(item.getType())) {
            viewHolder.mTvTag.setText(item.getType());
            viewHolder.mTvTag.setVisibility(View.VISIBLE);
        }else{
            viewHolder.mTvTag.setVisibility(View.GONE);
        }

        viewHolder.mTvCount.setText(item.getSell_count());


        // The cast requires the divider's parent in this layout to be a RelativeLayout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewHolder.mBottomDivider.getLayoutParams();
        // The divider is indented 15dp only when the next row is a community row. Before a title,
        // before a null item, or at the end of the list it runs full width. For rows [title, A, B,
        // title, C], A is indented and B and C are not.
        if(position < getCount() - 1){
            DefaultCommunityBean nextItem = getItem(position + 1);

            if(nextItem != null && nextItem.getItemType() == 0) {
                params.leftMargin = DensityUtil.dpToPx(15);
            }else {
                params.leftMargin = DensityUtil.dpToPx(0);
            }
        }else{
            params.leftMargin = DensityUtil.dpToPx(0);
        }

        viewHolder.mBottomDivider.setLayoutParams(params);


        return convertView;
    }

    static class TitleViewHolder {
        @Bind(R.id.tv_list_item_community_title)
        TextView mTvTitle;

        TitleViewHolder(View view){
            ButterKnife.bind(this, view);
        }
    }

    static class ContentViewHolder{
        @Bind(R.id.tv_community_name)
        TextView mTvCommunityName;
        @Bind(R.id.tv_desc)
        TextView mTvDesc;
        @Bind(R.id.tv_tag)
        TextView mTvTag;
        @Bind(R.id.iv_bottom_line)
        View mBottomDivider;
        @Bind(R.id.tv_sale_count)
        TextView mTvCount;

        ContentViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
}
