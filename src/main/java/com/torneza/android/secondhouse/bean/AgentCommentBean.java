/*
 * Holds a count and a list of agent comment entries, read through getters only. Each entry is
 * read-only except for is_useful and total_userful_count. Callers change those two in place on the
 * shared object, so every holder of that entry sees the new values.
 */
package com.torneza.android.secondhouse.bean;

import java.io.Serializable;
import java.util.List;

public class AgentCommentBean implements Serializable {
    /**
     * Kept apart from list. Nothing here ties it to list.size(), so it may differ from the number
     * of entries held.
     */
    private int total_count;
    /**
     * There is no setter, so this stays null unless deserialization or reflection fills it; check
     * for null before iterating.
     */
    private List<ListEntity> list;

    public int getTotal_count() {
        return total_count;
    }

    public List<ListEntity> getList() {
        return list;
    }

    public static class ListEntity implements Serializable {
        private String agent_photo_url;
        private String agent_name;
        private int total_see_count;
        private String last_see_date;
        private String comment;
        private int total_userful_count;
        private int is_useful;
        private String agent_ucid;
        private int online_status;
        private String agent_phone;
        private String agent_id;
        private String m_url;

        public String getAgent_photo_url() {
            return agent_photo_url;
        }
        public String getAgent_name() {
            return agent_name;
        }
        public int getTotal_see_count() {
            return total_see_count;
        }
        public String getLast_see_date() {
            return last_see_date;
        }
        public String getComment() {
            return comment;
        }
        public int getTotal_userful_count() {
            return total_userful_count;
        }
        public int getIs_useful() {
            return is_useful;
        }
        public String getAgent_ucid() {
            return agent_ucid;
        }
        public int getOnline_status() {
            return online_status;
        }
        public String getAgent_phone() {
            return agent_phone;
        }
        public String getAgent_id() {
            return agent_id;
        }
        public String getM_url() {
            return m_url;
        }
        /**
         * The two setters are independent: changing is_useful leaves total_userful_count as it
         * was, so a caller toggling usefulness must update both to keep them consistent.
         */
        public void setIs_useful(int is_useful) {
            this.is_useful = is_useful;
        }
        public void setTotal_userful_count(int total_userful_count) {
            this.total_userful_count = total_userful_count;
        }
    }
}
