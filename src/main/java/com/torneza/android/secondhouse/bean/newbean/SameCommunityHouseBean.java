package com.torneza.android.secondhouse.bean.newbean;

public class SameCommunityHouseBean implements java.io.Serializable {
    private java.lang.String name;
    private com.torneza.android.secondhouse.bean.newbean.SameCommunityHouseBean.ErshoufangBean ershoufang;
    private com.torneza.android.secondhouse.bean.newbean.SameCommunityHouseBean.ZufangBean zufang;

    public java.lang.String getName() {
        return name;
    }
    public com.torneza.android.secondhouse.bean.newbean.SameCommunityHouseBean.ErshoufangBean getErshoufang() {
        return ershoufang;
    }
    public com.torneza.android.secondhouse.bean.newbean.SameCommunityHouseBean.ZufangBean getZufang() {
        return zufang;
    }

    public static class ErshoufangBean implements java.io.Serializable {
        private java.lang.String action_url;
        private java.lang.String more_desc;
        private java.util.Collection list;

        public java.lang.String getAction_url() {
            return action_url;
        }
        public java.lang.String getMore_desc() {
            return more_desc;
        }
        public java.util.Collection getList() {
            return list;
        }
    }

    public static class ZufangBean implements java.io.Serializable {
        private java.lang.String action_url;
        private java.lang.String more_desc;
        private java.util.Collection list;

        public java.lang.String getAction_url() {
            return action_url;
        }
        public java.lang.String getMore_desc() {
            return more_desc;
        }
        public java.util.Collection getList() {
            return list;
        }
    }
}
