/*
 * Caches the views of one rental list row, so NewRentalHouseListAdapter can refill a recycled row
 * without finding its views again. The constructor looks up each view by id in the inflated row,
 * and an id that is absent from the layout leaves that field null. setChecked is how the adapter
 * shows read state, and it restyles only the title text, through ReadFlagDataHelper.
 */
package com.torneza.android.rentalhouse.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torneza.adapter.BaseListAdapter.ViewHolderSwitch;
import com.torneza.common.db.ReadFlagDataHelper;
import com.torneza.middlewarelibrary.view.HouseListTabLayout;

public class NewRentalHouseListAdapter$ItemHolder implements ViewHolderSwitch {

  RelativeLayout container;

  ImageView coverImage;

  TextView labelText;

  TextView featureText;

  RelativeLayout badgeLayout;

  TextView titleText;

  TextView descText;

  HouseListTabLayout tagsLayout;

  TextView priceText;

  View divider;

  final NewRentalHouseListAdapter adapter;

  NewRentalHouseListAdapter$ItemHolder(final NewRentalHouseListAdapter adapter, View convertView) {
    this.adapter = adapter;
    container = (RelativeLayout) convertView.findViewById(R.id.container);
    coverImage = (ImageView) convertView.findViewById(R.id.iv_cover);
    labelText = (TextView) convertView.findViewById(R.id.view_label);
    featureText = (TextView) convertView.findViewById(R.id.feature_text);
    badgeLayout = (RelativeLayout) convertView.findViewById(R.id.badge_lyt);
    titleText = (TextView) convertView.findViewById(R.id.title_text);
    descText = (TextView) convertView.findViewById(R.id.desc_text);
    tagsLayout = (HouseListTabLayout) convertView.findViewById(R.id.list_tags_container);
    priceText = (TextView) convertView.findViewById(R.id.tv_price);
    divider = convertView.findViewById(R.id.divider);
  }

  @Override
  public void setChecked(boolean checked) {
    // checked is the item's read flag, which bindItem passes on every bind, so a recycled row
    // never keeps the previous item's colour.
    ReadFlagDataHelper.getInstance().applyReadColor(checked, titleText);
  }
}
