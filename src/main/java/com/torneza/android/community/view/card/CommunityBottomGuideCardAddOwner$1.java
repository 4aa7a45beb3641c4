/*
 * Delayed task that builds and shows the follow tip on this card unless the hosting Activity is
 * finishing; the cast requires the card's context to be an Activity.
 */
package com.torneza.android.community.view.card;

import android.app.Activity;

class CommunityBottomGuideCardAddOwner$1 implements Runnable {
	final CommunityBottomGuideCardAddOwner card;

	CommunityBottomGuideCardAddOwner$1(CommunityBottomGuideCardAddOwner card) {
		this.card = card;
	}

	@Override
	public void run() {
		if (!((Activity) this.card.getContext()).isFinishing())
			this.card.showPopup(this.card.notifyFollowChanged());
	}
}
