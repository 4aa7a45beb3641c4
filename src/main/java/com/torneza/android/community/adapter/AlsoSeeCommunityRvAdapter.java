/*
 * Binds recommended community cards into a RecyclerView, each card showing a picture, name,
 * average price and ratio text, and reports taps on the picture. Each bound picture view carries
 * its card's schema string as its tag and uses the adapter itself as click listener. onClick then
 * hands that schema to the registered OnRecyclerViewItemClickListener. Each bind also tags the
 * picture for analytics with the card's position and community id.
 */
package com.torneza.android.community.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torneza.android.R;
import com.torneza.android.common.view.OnRecyclerViewItemClickListener;
import com.torneza.android.contentguide.model.AlsoSeeCommunityCardBean;
import com.torneza.middlewarelibrary.statistics.LJAnalyticsUtils;
import com.torneza.middlewarelibrary.util.ImageUtil;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AlsoSeeCommunityRvAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    static class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView pictureView;

        TextView ratioText;

        TextView priceText;

        TextView nameText;

        MyViewHolder(View itemView) {
            super(itemView);
            pictureView = (ImageView) itemView.findViewById(R.id.iv_pic);
            ratioText = (TextView) itemView.findViewById(R.id.tv_ratio);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            priceText = (TextView) itemView.findViewById(R.id.tv_price);
        }
    }

    private Context context;
    private List<AlsoSeeCommunityCardBean.RecommendAlsoSeeCommunityBean> beans;
    /**
     * Width used both when requesting the picture and when deriving its height at a 16:9 ratio.
     */
    private int imageWidth;

    private OnRecyclerViewItemClickListener itemClickListener = null;

    public AlsoSeeCommunityRvAdapter(Context context, List<AlsoSeeCommunityCardBean
            .RecommendAlsoSeeCommunityBean> beans, int imageWidth) {
        this.context = context;
        this.beans = beans;
        this.imageWidth = imageWidth;
    }

    public void setBeans(List<AlsoSeeCommunityCardBean.RecommendAlsoSeeCommunityBean> beans) {
        this.beans = beans;
        notifyDataSetChanged();
    }

    public void setItemClickListener(OnRecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public AlsoSeeCommunityRvAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent,
                                                                     int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout
                .see_also_community_item, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        // One listener per holder, set once at creation; the tag written in onBindViewHolder tells
        // it which card was tapped, even after the holder is reused.
        holder.pictureView.setOnClickListener(this);
        return holder;
    }

    @Override
    public int getItemCount() {
        // beans must not be null here; setBeans swaps in a whole new list and refreshes every
        // item.
        return beans.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewholder, int i) {
        MyViewHolder holder = (MyViewHolder) viewholder;
        final AlsoSeeCommunityCardBean.RecommendAlsoSeeCommunityBean bean = beans.get(i);
        holder.pictureView.setTag(bean.getSchema());

        // Requests the picture sized imageWidth by imageWidth*9/16 with integer division, so 320
        // gives 180 and 300 gives 168. The content-guide background shows until the image loads.
        Picasso.with(context).load(ImageUtil.getSizedImageUrl(bean.getPicture(), imageWidth, imageWidth * 9 /
                16)).placeholder(R
                .drawable.bg_content_guide).into(holder.pictureView);
        holder.priceText.setText(bean.getPrice_unit_avg());
        holder.ratioText.setText(bean.getRatio_desc());
        holder.nameText.setText(bean.getName());

        // A fresh extras map on each bind records the card's adapter position and community id
        // against the picture view.
        HashMap<String, String> map = new HashMap<>();
        map.put("location", String.valueOf(i));
        map.put("community_id", bean.getId());
        LJAnalyticsUtils.setViewIdWithExtras(holder.pictureView, "kanguogaixiaoqutuijian", map);
    }

    @Override
    public void onClick(View v) {
        // Taps are ignored until a listener is set; the tag is cast to String because
        // onBindViewHolder stores the schema there.
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, (String) v.getTag());
        }

    }
}
