package com.cydetec.sh.android.tenement.bean;

import com.cydetec.sh.android.bean.BaseResultInfo;

import java.util.ArrayList;
import java.util.List;

/** One page of the rental search. */
public class TenementListItemResult extends BaseResultInfo {

    public Data data;

    public static class Data {
        public int has_more_data;
        public int total_count;
        public List<ListBean> list = new ArrayList<ListBean>();

        public int getHas_more_data() {
            return has_more_data;
        }

        public void setHas_more_data(int has_more_data) {
            this.has_more_data = has_more_data;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }
    }
}
