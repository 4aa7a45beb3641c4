package com.torneza.dialogs.fragment;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.torneza.middlewarelibrary.bean.HouseCardBean;

/**
 * The confirm dialog before a house card is sent to a chat; the card stays with the dialog, also in
 * its arguments, so that a dialog the system recreates still has it.
 */
public class ShowSendHouseDialogFragment extends SimpleDialogFragment {

    protected static final String ARG_HOUSE_CARD = "house_card";

    HouseCardBean houseCard;

    public HouseCardBean getHouseCard() {
        if (houseCard == null && getArguments() != null) {
            houseCard = (HouseCardBean) getArguments().getSerializable(ARG_HOUSE_CARD);
        }
        return houseCard;
    }

    public static Builder createBuilder(Context context, FragmentManager fragmentManager, Object listenerOwner) {
        return new Builder(context, fragmentManager, listenerOwner);
    }

    /** SimpleDialogFragment's builder plus the house card. */
    public static class Builder extends SimpleDialogFragment.SimpleDialogBuilder {
        private HouseCardBean houseCard;

        Builder(Context context, FragmentManager fragmentManager, Object listenerOwner) {
            super(context, fragmentManager, listenerOwner);
        }

        public Builder setHouseCard(HouseCardBean houseCard) {
            this.houseCard = houseCard;
            args.putSerializable(ARG_HOUSE_CARD, houseCard);
            return this;
        }

        @Override
        protected SimpleDialogFragment createFragment() {
            ShowSendHouseDialogFragment fragment = new ShowSendHouseDialogFragment();
            fragment.houseCard = houseCard;
            return fragment;
        }
    }
}
