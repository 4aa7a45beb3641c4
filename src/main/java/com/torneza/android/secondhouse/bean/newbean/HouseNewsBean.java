/*
 * Holds a house's news card: a name, name/value rows, a viewing-record entry and a timeline of
 * events. Each part is read-only and may be null when absent. The timeline nests its own name,
 * description and list.
 */
package com.torneza.android.secondhouse.bean.newbean;

import java.io.Serializable;
import java.util.List;

public class HouseNewsBean implements Serializable {
    private String name;
    private List<HouseNewsBean.ListBean> list;
    /**
     * Its type has only name and desc, so this entry carries no separate count or link.
     */
    private HouseNewsBean.HouseNewsActionBean all_see_record;
    private HouseNewsBean.TimelineBean timeline;

    public String getName() {
        return name;
    }
    public List<HouseNewsBean.ListBean> getList() {
        return list;
    }
    public HouseNewsBean.HouseNewsActionBean getAll_see_record() {
        return all_see_record;
    }
    public HouseNewsBean.TimelineBean getTimeline() {
        return timeline;
    }

    public static class TimelineBean implements Serializable {
        private List<HouseNewsBean.TimeLineListItemBean> list;
        private String name;
        private String desc;

        public List<HouseNewsBean.TimeLineListItemBean> getList() {
            return list;
        }
        public String getName() {
            return name;
        }
        public String getDesc() {
            return desc;
        }
    }

    public static class HouseNewsActionBean implements Serializable {
        private String name;
        private String desc;

        public String getName() {
            return name;
        }
        public String getDesc() {
            return desc;
        }
    }

    public static class ListBean implements Serializable {
        /**
         * Both value and name are strings, so any number in value is kept as text and is not
         * parsed here.
         */
        private String value;
        private String name;

        public String getValue() {
            return value;
        }
        public String getName() {
            return name;
        }
    }

    /** One event of the house's timeline: what happened and when (a timestamp). */
    public static class TimeLineListItemBean implements Serializable {
        private String desc;
        /**
         * A primitive long: it reads 0 when the value is missing, and callers cannot tell that
         * apart from a real zero time.
         */
        private long time;

        public String getDesc() {
            return desc;
        }

        public long getTime() {
            return time;
        }
    }
}
