/*
 * Serializable doorplates in two shapes: a flat house list and a list grouped by floor, each group
 * a floor label and its houses.
 */
package com.torneza.android.host.model;

import java.io.Serializable;
import java.util.List;

public class HostDoorplateListBean implements Serializable {
    private List<HostDoorplateBean> list;
    private List<GroupDoorPlateBean> group_list;

    /**
     * Getters hand back the stored lists, so changes made through them alter this bean; unset
     * lists are null.
     */
    public List<HostDoorplateBean> getList() {
        return list;
    }
    public List<GroupDoorPlateBean> getGroup_list() {
        return group_list;
    }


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
