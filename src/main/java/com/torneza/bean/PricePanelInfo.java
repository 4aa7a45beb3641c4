/*
 * Bundles one price panel's image view and three text views with its int price so they are handled
 * as a unit. It holds live Android views, so keeping an instance reachable also keeps those views
 * in memory.
 */
package com.torneza.bean;

import android.widget.ImageView;
import android.widget.TextView;

public class PricePanelInfo {

	public ImageView iv_price_panel;
	public TextView tv_price;
	public TextView tv_price_unit;
	public TextView tv_price_prompt;
	public int price;

	public PricePanelInfo(ImageView iv_price_panel, TextView tv_price,
			TextView tv_price_unit, TextView tv_price_prompt, int price) {
		super();
		this.iv_price_panel = iv_price_panel;
		this.tv_price = tv_price;
		this.tv_price_unit = tv_price_unit;
		this.tv_price_prompt = tv_price_prompt;
		this.price = price;
	}

}
