/*
 * Holds a named card with two house lists, ershoufang and zufang, each with its own action_url and
 * more_desc. Either section may be null independently.
 */
package com.torneza.android.secondhouse.bean.newbean;

import java.io.Serializable;
import java.util.List;

public class SameCommunityHouseBean implements Serializable {
    private String name;
    private SameCommunityHouseBean.ErshoufangBean ershoufang;
    private SameCommunityHouseBean.ZufangBean zufang;

    public String getName() {
        return name;
    }
    public SameCommunityHouseBean.ErshoufangBean getErshoufang() {
        return ershoufang;
    }
    public SameCommunityHouseBean.ZufangBean getZufang() {
        return zufang;
    }

    public static class ErshoufangBean implements Serializable {
        private String action_url;
        private String more_desc;
        /**
         * May be null when absent. Its elements share the SimpleHouseListBean type with zufang's
         * list, so one row binder can serve both.
         */
        private List<SimpleHouseListBean> list;

        public String getAction_url() {
            return action_url;
        }
        public String getMore_desc() {
            return more_desc;
        }
        public List<SimpleHouseListBean> getList() {
            return list;
        }
    }

    /**
     * Has the same fields as ErshoufangBean but is a distinct type, so code handling both must
     * name each type or read their getters separately.
     */
    public static class ZufangBean implements Serializable {
        private String action_url;
        private String more_desc;
        private List<SimpleHouseListBean> list;

        public String getAction_url() {
            return action_url;
        }
        public String getMore_desc() {
            return more_desc;
        }
        public List<SimpleHouseListBean> getList() {
            return list;
        }
    }
}
