/*
 * Click listener for the tip's dismiss view; it calls the card's dismissPopup, which closes the
 * popup only if it is still showing.
 */
package com.torneza.android.community.view.card;

import android.view.View;

class CommunityBottomGuideCardAddOwner$2 implements View.OnClickListener {
	final CommunityBottomGuideCardAddOwner card;

	CommunityBottomGuideCardAddOwner$2(CommunityBottomGuideCardAddOwner card) {
		this.card = card;
	}

	@Override
	public void onClick(View v) {
		this.card.dismissPopup();
	}
}
