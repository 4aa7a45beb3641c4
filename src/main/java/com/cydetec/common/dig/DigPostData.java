/*
 * Holds one upload batch for Gson: the sending device and app identifiers plus the event list, set
 * only through the package's setters and serialized under the annotated keys.
 */
package com.cydetec.common.dig;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One posted batch: the device and app it comes from and its events.
 */
class DigPostData {
    @SerializedName("udid")
    private String udid;
    @SerializedName("uuid")
    private String uuid;
    @SerializedName("flavor")
    private String flavor;
    @SerializedName("pkg_name")
    private String pkgName;
    /**
     * The events travel as one JSON array under "list". The list is stored as given, not copied.
     */
    @SerializedName("list")
    private List<DigPostItemData> list;

    void setUdid(String udid) {
        this.udid = udid;
    }

    void setUuid(String uuid) {
        this.uuid = uuid;
    }

    void setFlavor(String flavor) {
        this.flavor = flavor;
    }

    void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    void setList(List<DigPostItemData> list) {
        this.list = list;
    }
}
