package com.torneza.android.host.model;

import java.io.Serializable;
import java.util.List;

public class HostDoorplateListBean implements Serializable {

    public static class GroupDoorPlateBean implements Serializable {
        private String floor;
        private List<HostDoorplateBean> house;

        public String getFloor() {
            return floor;
        }
        public List<HostDoorplateBean> getHouse() {
            return house;
        }
    }
}
