/*
 * Click listener for the tip popup's dismiss view, which closes the popup through the card's
 * dismissPopup.
 */
package com.torneza.android.community.view.card;

import android.view.View;

class CommunityBottomGuideCard$2 implements View.OnClickListener {
	final CommunityBottomGuideCard card;

	CommunityBottomGuideCard$2(CommunityBottomGuideCard card) {
		this.card = card;
	}

	@Override
	public void onClick(View v) {
		this.card.dismissPopup();
	}
}
