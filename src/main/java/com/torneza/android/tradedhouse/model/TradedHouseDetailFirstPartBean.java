package com.torneza.android.tradedhouse.model;

public class TradedHouseDetailFirstPartBean implements java.io.Serializable {
    private java.util.List<com.torneza.android.common.detail.model.PictureListBean> picture_list;
    private com.torneza.android.tradedhouse.model.TradedHouseDetailFirstPartBean.Basic_infoBean basic_info;
    private java.util.List<com.torneza.android.common.detail.model.BasicListBean> basic_list;
    private java.util.List<com.torneza.bean.ColorTag> color_tags;
    private java.util.List<com.torneza.android.secondhouse.bean.newbean.InfoListBean> info_list;
    private java.util.List<com.torneza.android.secondhouse.bean.newbean.InfoJumpListBean> info_jump_list;
    private com.torneza.android.common.detail.model.FrameCellBean frame_cell;
    private com.torneza.android.secondhouse.bean.newbean.LocationBean location;
    private java.lang.String deal_info;
    private java.lang.String agent;

    public java.util.List<com.torneza.android.common.detail.model.PictureListBean> getPicture_list() {
        return picture_list;
    }
    public com.torneza.android.tradedhouse.model.TradedHouseDetailFirstPartBean.Basic_infoBean getBasic_info() {
        return basic_info;
    }
    public java.util.List<com.torneza.android.common.detail.model.BasicListBean> getBasic_list() {
        return basic_list;
    }
    public java.util.List<com.torneza.bean.ColorTag> getColor_tags() {
        return color_tags;
    }
    public java.util.List<com.torneza.android.secondhouse.bean.newbean.InfoListBean> getInfo_list() {
        return info_list;
    }
    public java.util.List<com.torneza.android.secondhouse.bean.newbean.InfoJumpListBean> getInfo_jump_list() {
        return info_jump_list;
    }
    public com.torneza.android.common.detail.model.FrameCellBean getFrame_cell() {
        return frame_cell;
    }
    public com.torneza.android.secondhouse.bean.newbean.LocationBean getLocation() {
        return location;
    }
    public java.lang.String getDeal_info() {
        return deal_info;
    }
    public java.lang.String getAgent() {
        return agent;
    }

    public static class Basic_infoBean implements java.io.Serializable {
        private java.lang.String city_id;

        public java.lang.String getCity_id() {
            return city_id;
        }
    }
}
