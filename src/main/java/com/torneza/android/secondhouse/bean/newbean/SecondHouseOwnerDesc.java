/*
 * Serializable holder of a FocusBean and an OwnerBean title/description pair, with getters only at
 * both levels, so each getter returns null until the fields are filled from outside. SellHouseCard
 * hides itself when getOwner() is null, so a missing owner part means no card.
 */
package com.torneza.android.secondhouse.bean.newbean;

import java.io.Serializable;

public class SecondHouseOwnerDesc implements Serializable {
    private FocusBean focus;
    private SecondHouseOwnerDesc.OwnerBean owner;

    public FocusBean getFocus() {
        return focus;
    }
    public SecondHouseOwnerDesc.OwnerBean getOwner() {
        return owner;
    }

    public static class OwnerBean implements Serializable {
        private String title;
        private String desc;

        public String getTitle() {
            return title;
        }
        public String getDesc() {
            return desc;
        }
    }
}
