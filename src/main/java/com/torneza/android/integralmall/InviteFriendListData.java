/*
 * A serializable page of invited friends: a list of rows plus a flag telling whether more pages
 * exist. Each row holds texts ready for display and colour ints, with getters and no setters. The
 * class itself never assigns these fields, so they are filled from outside it.
 */
package com.torneza.android.integralmall;

import java.io.Serializable;
import java.util.List;

public class InviteFriendListData implements Serializable {
    public List<InviteFriendBean> list;
    public boolean has_more_data;


    public static class InviteFriendBean implements Serializable {
        private String friendNameText;
        private String statusText;
        private int statusColor;
        private String foundationText;
        private int foundationColor;

        public String getFriendNameText() {
            return friendNameText;
        }
        public String getStatusText() {
            return statusText;
        }
        public int getStatusColor() {
            return statusColor;
        }
        public String getFoundationText() {
            return foundationText;
        }
        public int getFoundationColor() {
            return foundationColor;
        }
    }
}
