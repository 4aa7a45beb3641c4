package com.torneza.android.newhouse.bean;

import java.io.Serializable;
import java.util.List;

public interface NewHouseListBean2 {
    int has_virtual_view = 0;
    int has_video = 0;
    String project_name = null;
    String cover_pic = null;
    String title = null;
    String address = null;
    String resblock_frame_area = null;
    String show_price_desc = null;
    String show_price = null;
    String show_price_unit = null;
    int evaluate_status = 0;
    String district_name = null;
    List<NewHouseTagInfo> project_tags = null;
    NewHouseListBean2.Special_tagsBean special_tags = null;


    public static class Special_tagsBean implements Serializable {
        private boolean empty;

        public boolean isEmpty() {
            return empty;
        }
        public String get(int value) {
            return null;
        }
    }
}
