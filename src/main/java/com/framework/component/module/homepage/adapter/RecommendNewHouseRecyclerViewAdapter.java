/*
 * RecyclerView adapter for recommended new houses. onCreateViewHolder inflates a cell with name,
 * district, subdistrict, price, unit and image views, and bindItem fills them from the
 * XinfangRecomBean at that position. The price shown depends on isVilla. A tap opens
 * NewHouseWebView with the item's detail URL and the current city name, but only when the URL is
 * not empty.
 */
package com.framework.component.module.homepage.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norlaria.mj.llimageview.view.LLImageView;
import com.framework.component.module.homepage.bean.XinfangRecomBean;
import com.framework.component.util.CitySwitchTool;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.R;
import com.cydetec.sh.android.activity.NewHouseWebView;

import java.util.List;

public class RecommendNewHouseRecyclerViewAdapter
            extends RecyclerView.Adapter
{

    private Context context;
    private List<XinfangRecomBean> items;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        return inflateViewHolder(parent, position);
    }

    public RecommendNewHouseRecyclerViewAdapter(Context context, List<XinfangRecomBean> items)
    {
        this.context = context;
        this.items = items;
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int position){
        // Inflated with a null parent, so the root layout parameters are not resolved against the
        // RecyclerView.
        View root = LayoutInflater.from(context).inflate(R.layout.layout_recommended_newhouse_item, null);
        final ViewHolder viewHolder = new ViewHolder(root);
        viewHolder.nameView = (TextView) root.findViewById(R.id.text_name);
        viewHolder.districtView = (TextView) root.findViewById(R.id.text_district);
        viewHolder.subdistrictView = (TextView) root.findViewById(R.id.text_subdistrict);
        viewHolder.priceView = (TextView) root.findViewById(R.id.text_price);
        viewHolder.unitView = (TextView) root.findViewById(R.id.text_unit);
        viewHolder.imageView = (LLImageView) root.findViewById(R.id.image_recommended_newhouse);

        return viewHolder;
    }

    public void bindItem(ViewHolder holder, int position){
        // A null entry returns early, so the holder keeps the values and click listener from its
        // previous bind.
        if(items == null || items.size()<=0 || items.get(position) == null){
            return;
        }
        final XinfangRecomBean item = items.get(position);
        holder.imageView.loadUrlWithPlaceHolder(item.getMinCoverImageUrl(), R.drawable.img_default);
        holder.nameView.setText(item.getNameShow());
        holder.districtView.setText(item.getDistrictName());
        holder.subdistrictView.setText(item.getBizcircleName());
        // Villas show the minimum total price with "万/套", and other houses show the average price
        // with "元/㎡". For example, a villa whose getTotalPriceMin is 350 shows String.valueOf(350)
        // followed by "万/套".
        if(item.isVilla() ){
            // A zero price clears priceView and shows the pending text in unitView.
            if(item.getTotalPriceMin() != 0){
                holder.priceView.setText(String.valueOf(item.getTotalPriceMin()));
                holder.unitView.setText("万/套");
            }else{
                holder.priceView.setText("");
                holder.unitView.setText("总价待定");
            }
        }else{
            // Same zero rule as the villa branch: an average price of 0 clears priceView and shows
            // "均价待定".
            if(item.getAvgPrice() != 0){
                holder.priceView.setText(String.valueOf(item.getAvgPrice()));
                holder.unitView.setText("元/㎡");
            }else{
                holder.priceView.setText("");
                holder.unitView.setText("均价待定");
            }
        }
        //设置点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v){
                VdsAgent.onClick(this, v);
                // An empty detail URL makes the tap do nothing beyond the analytics call.
                // Otherwise the extras are url, name set to the current city name, and urlFlag 2.
                if(!TextUtils.isEmpty(item.getDetailUrl())){
                    Intent intent = new Intent(context,NewHouseWebView.class);
                    intent.putExtra("url",item.getDetailUrl());
                    intent.putExtra("name",CitySwitchTool.getCityName());
                    intent.putExtra("urlFlag",2);
                    context.startActivity(intent);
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
        TextView nameView;
        TextView districtView;
        TextView subdistrictView;
        TextView priceView;
        TextView unitView;
        LLImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);

        }
    }
}
