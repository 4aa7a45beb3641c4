/*
 * Caches the five views of a guide card, each found once by id in the constructor, so getGuideView
 * can reuse them through the row view's tag.
 */
package com.torneza.android.secondhouse.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torneza.adapter.BaseListAdapter;
import com.torneza.android.R;

public class SecondHouseListAdapter$GuideItemHolder implements BaseListAdapter.ViewHolderSwitch {
    public ImageView coverImage;//攻略图片
    public TextView title;//攻略标题
    public TextView subTitle;//攻略副标题
    public TextView topic;//攻略话题
    public TextView tags;//攻略标签

    public SecondHouseListAdapter$GuideItemHolder(View itemView) {
        this.coverImage = (ImageView) itemView.findViewById(R.id.iv_face);
        this.title = (TextView) itemView.findViewById(R.id.tv_title);
        this.subTitle = (TextView) itemView.findViewById(R.id.tv_sub_title);
        this.topic = (TextView) itemView.findViewById(R.id.tv_topic);
        this.tags = (TextView) itemView.findViewById(R.id.tv_tags);
    }

    /**
     * Does nothing, so a checked flag passed to a guide card has no visible effect.
     */
    @Override
    public void setChecked(boolean isChecked) {
    }
}
