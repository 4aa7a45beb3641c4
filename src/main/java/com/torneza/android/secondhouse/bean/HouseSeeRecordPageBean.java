/*
 * The two counts are separate fields, not derived from see_record_list, so they can exceed the
 * number of records held. Each record carries agent details and the viewing time as a string.
 */
package com.torneza.android.secondhouse.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a house's viewing records, with the counts of the last seven days and of all time.
 */
public class HouseSeeRecordPageBean implements Serializable {
    private List<SeeRecordListEntity> see_record_list;
    private int total_see_count;
    private int last_7day_see_count;

    public List<SeeRecordListEntity> getSee_record_list() {
        return see_record_list;
    }

    public int getTotal_see_count() {
        return total_see_count;
    }

    public int getLast_7day_see_count() {
        return last_7day_see_count;
    }

    public static class SeeRecordListEntity implements Serializable {
        /**
         * These public fields can be read or written directly. photo_url and agent_code have no
         * getter, so direct field access is the only way to read them here.
         */
        public String agent_name;
        public String photo_url;
        public String agent_ucid;
        public int online_status;
        /**
         * agent_mobile and agent_phone are separate fields with their own getters; nothing here
         * falls back from one to the other.
         */
        public String agent_mobile;
        public String agent_code;
        private String agent_phone;
        private String see_timestamp;

        public String getAgent_ucid() {
            return agent_ucid;
        }
        public String getAgent_mobile() {
            return agent_mobile;
        }
        public String getAgent_phone() {
            return agent_phone;
        }
        public String getSee_timestamp() {
            return see_timestamp;
        }
        public String getAgent_name() {
            return agent_name;
        }
        public int getOnline_status() {
            return online_status;
        }
    }
}
