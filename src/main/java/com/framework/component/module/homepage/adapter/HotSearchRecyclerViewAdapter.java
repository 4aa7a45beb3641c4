/*
 * RecyclerView adapter for hot search entries. onCreateViewHolder inflates a title and image cell,
 * and onBindViewHolder fills them from the entry at that position. A tap opens the entry's link
 * through SchemeUtils.route, but only when the link is not empty.
 */
package com.framework.component.module.homepage.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norlaria.mj.llimageview.view.LLImageView;
import com.framework.component.module.homepage.bean.HotSearchBean;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.utils.SchemeUtils;

import java.util.List;

public class HotSearchRecyclerViewAdapter
            extends RecyclerView.Adapter
{

    private Context context;
    private List<HotSearchBean> items;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        // RecyclerView passes the view type as this second argument; inflateViewHolder receives it
        // but does not use it.
        return inflateViewHolder(parent, position);
    }

    public HotSearchRecyclerViewAdapter(Context context, List<HotSearchBean> items)
    {
        this.items = items;
        this.context = context;
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int position){
        // Inflating with a null parent means the layout's root layout parameters are not resolved
        // against the RecyclerView.
        View root = LayoutInflater.from(context).inflate(R.layout.layout_hot_search_item, null);
        final ViewHolder viewHolder = new ViewHolder(root);
        viewHolder.title = (TextView) root.findViewById(R.id.text_hot_search);
        viewHolder.image = (LLImageView) root.findViewById(R.id.image_hot_search);

        return viewHolder;
    }

    public void bindItem(ViewHolder holder, int position){

        // A null entry returns early, so the holder keeps whatever text, image and click listener
        // it had from an earlier bind.
        if(items == null || items.size()<=0 || items.get(position) == null){
            return;
        }
        final HotSearchBean item = items.get(position);
        holder.title.setText(item.getTitle());
        holder.image.loadUrlWithPlaceHolder(item.getImgUrl(), R.drawable.img_default);
        // Every bound image is drawn at 80% opacity.
        holder.image.setAlpha(0.8f);

        //设置点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // The GrowingIO agent records the click before the link check, so taps on entries
                // without a link are recorded too.
                VdsAgent.onClick(this, v);
                if(!TextUtils.isEmpty(item.getLink())){
                    SchemeUtils.route(context, Uri.parse(item.getLink()));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class ViewHolder
            extends RecyclerView.ViewHolder
    {

        TextView title;
        LLImageView image;

        public ViewHolder(View itemView) {
            super(itemView);

        }
    }

}
