/*
 * Keeps the views of one row of the rental list, looked up by id once so that
 * RentalHouseListAdapter can rebind a reused row. The fields are public, and the adapter's getView
 * reads them directly.
 */
package com.torneza.android.rentalhouse.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torneza.adapter.BaseListAdapter.ViewHolderSwitch;

class RentalHouseListAdapter$ItemHolder implements ViewHolderSwitch {

  public TextView ziroomBadge;

  public ImageView coverImage;

  public TextView titleText;

  public TextView roomInfoText;

  public TextView communityText;

  public TextView priceText;

  public LinearLayout tagsContainer;

  public LinearLayout bottomContainer;

  public RentalHouseListAdapter$ItemHolder(View convertView) {
    ziroomBadge = (TextView) convertView.findViewById(R.id.ziroom_badge_view);
    coverImage = (ImageView) convertView.findViewById(R.id.iv_cover);
    titleText = (TextView) convertView.findViewById(R.id.title_text);
    // roomInfoText is the view with id desc_text; the adapter writes the formatted room line into
    // it.
    roomInfoText = (TextView) convertView.findViewById(R.id.desc_text);
    communityText = (TextView) convertView.findViewById(R.id.community_text);
    priceText = (TextView) convertView.findViewById(R.id.price_text);
    tagsContainer = (LinearLayout) convertView.findViewById(R.id.list_tags_container);
    bottomContainer = (LinearLayout) convertView.findViewById(R.id.bottom_container);
  }

  /**
   * This method is empty, so read state never changes how these rows look.
   */
  @Override
  public void setChecked(boolean checked) {
  }
}
