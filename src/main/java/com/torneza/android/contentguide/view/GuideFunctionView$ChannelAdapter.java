/*
 * List adapter for the channel icon row in GuideFunctionView: each row shows a channel image and
 * title, and each row's width is the activity's screen width divided by the channel count, so all
 * channels share the screen width evenly.
 */
package com.torneza.android.contentguide.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.torneza.adapter.BaseListAdapter;
import com.torneza.android.contentguide.model.ContentIndexBean;
import com.torneza.middlewarelibrary.base.BaseActivity;
import com.torneza.middlewarelibrary.util.ImageUtil;
import com.torneza.view.MyTextView;
import com.squareup.picasso.Picasso;

class GuideFunctionView$ChannelAdapter extends BaseListAdapter<ContentIndexBean.IconsBean.ChanelListBean> {
   public GuideFunctionView$ChannelAdapter(Context context) {
      super(context);
   }

   @Override
   public View getView(int position, View convertView, ViewGroup parent) {
      GuideFunctionView$ViewHolder holder;
      // A new row is inflated and its views cached in the tag only when no recycled view is given;
      // otherwise the cached holder is reused.
      if(null == convertView) {
         convertView = this.inflater.inflate(2130968924, parent, false);
         holder = new GuideFunctionView$ViewHolder();
         holder.icon = (ImageView)convertView.findViewById(2131756251);
         holder.title = (MyTextView)convertView.findViewById(2131756252);
         convertView.setTag(holder);
      } else {
         holder = (GuideFunctionView$ViewHolder)convertView.getTag();
      }

      // 每个频道按屏幕宽度均分
      ViewGroup.LayoutParams params = convertView.getLayoutParams();
      // Integer division: a 1080 px screen with 4 channels gives 270 px each, while 7 channels
      // give 154 px each with 2 px unused; the context must be a BaseActivity.
      params.width = ((BaseActivity)this.context).screenWidth / this.getCount();
      convertView.setLayoutParams(params);
      ContentIndexBean.IconsBean.ChanelListBean channel = this.getItem(position);
      // The image is requested at 132 by 132 through ImageUtil, with a placeholder drawable shown
      // until it loads.
      Picasso.with(this.context).load(ImageUtil.getSizedImageUrl(channel.getImage_url(), 132, 132)).placeholder(2130838396).into(holder.icon);
      holder.title.setText(channel.getTitle());
      return convertView;
   }
}
