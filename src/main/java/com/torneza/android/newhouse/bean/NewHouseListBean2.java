package com.torneza.android.newhouse.bean;

public interface NewHouseListBean2 {
    int has_virtual_view = 0;
    int has_video = 0;
    java.lang.String project_name = null;
    java.lang.String cover_pic = null;
    java.lang.String title = null;
    java.lang.String address = null;
    java.lang.String resblock_frame_area = null;
    boolean show_price_desc = false;
    boolean show_price = false;
    boolean show_price_unit = false;
    int evaluate_status = 0;
    java.lang.String district_name = null;
    java.util.List<com.torneza.android.newhouse.bean.NewHouseTagInfo> project_tags = null;
    com.torneza.android.newhouse.bean.NewHouseListBean2.Special_tagsBean special_tags = null;


    public static class Special_tagsBean implements java.io.Serializable {
        private boolean empty;

        public boolean isEmpty() {
            return empty;
        }
        public java.lang.String get(int p0) {
            return null;
        }
    }
}
