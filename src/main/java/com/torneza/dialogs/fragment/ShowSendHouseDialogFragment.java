package com.torneza.dialogs.fragment;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.torneza.middlewarelibrary.bean.HouseCardBean;

/** The confirm dialog before a house card is sent to a chat; the card stays with the dialog. */
public class ShowSendHouseDialogFragment extends SimpleDialogFragment {

    HouseCardBean houseCard;

    public HouseCardBean getHouseCard() {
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
