package com.torneza.android.host.model;

public class HostDoorplateListBean implements java.io.Serializable {

    public static class GroupDoorPlateBean implements java.io.Serializable {
        private java.lang.String floor;
        private java.util.List<com.torneza.android.host.model.HostDoorplateBean> house;

        public java.lang.String getFloor() {
            return floor;
        }
        public java.util.List<com.torneza.android.host.model.HostDoorplateBean> getHouse() {
            return house;
        }
    }
}
