/*
 * Binds strategy history records to rows of the horizontal strategy list, one record per row, and
 * reuses recycled row views through a holder stored in the view tag.
 */
package com.torneza.android.homepage.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torneza.adapter.BaseListAdapter;
import com.torneza.android.homepage.model.BrowseStrategyBean;
import com.torneza.middlewarelibrary.tools.imageloader.ImageOptions;
import com.torneza.middlewarelibrary.tools.imageloader.LJImageLoader;

class BrowseStrategyCardView$StrategyAdapter extends BaseListAdapter<BrowseStrategyBean.StrategyBean> {
    BrowseStrategyCardView$StrategyAdapter(Context context) {
        super(context);
    }

    @Override
    @NonNull
    public View getView(int position, View view, ViewGroup parent) {
        BrowseStrategyCardView$StrategyAdapter$ViewHolder holder;
        // A null view means no recycled row is available, so a row is inflated and its holder
        // attached; otherwise the holder saved in the tag is reused.
        if (view == null) {
            view = this.inflater.inflate(2130968965, parent, false);
            holder = new BrowseStrategyCardView$StrategyAdapter$ViewHolder();
            holder.titleView = (TextView) view.findViewById(2131755155);
            holder.picView = (ImageView) view.findViewById(2131756339);
            holder.typeIcon = (ImageView) view.findViewById(2131756340);
            view.setTag(holder);
        } else {
            holder = (BrowseStrategyCardView$StrategyAdapter$ViewHolder) view.getTag();
        }
        holder.titleView.setText(getItems().get(position).getCommunityName());
        // The same drawable serves as placeholder and error image, so a missing or failed picture
        // looks the same as one still loading.
        LJImageLoader.getInstance().loadUrlWithOptions(getItems().get(position).getHeadPic(), holder.picView, new ImageOptions().setPlaceholder(2130838396).setError(2130838396));
        // Type 0, the value UserHistoryCacheHelper stores on every record it adds, selects one
        // icon; any other type gets the second.
        if (getItems().get(position).getType() == 0) {
            holder.typeIcon.setImageResource(2130838077);
        } else {
            holder.typeIcon.setImageResource(2130838076);
        }
        return view;
    }
}
