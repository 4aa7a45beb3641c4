/*
 * Parcelable holder that pairs the followed-tag list with the group conversation list, so both
 * travel together between components.
 */
package com.cydetec.sdk.im.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Title: ContactsInfo.java
 * <p>
 * Description: 包含的群组列表和标签列表
 */
public class ContactsInfo implements Parcelable {

    /**
     * 关注标签列表
     **/
    public List<FollowTagBean> followTagList;
    /**
     * 群组列表
     **/
    public List<ConvBean> groupConvList;

    public ContactsInfo() {

    }

    public ContactsInfo(List<FollowTagBean> followTagList, List<ConvBean> groupConvList) {
        this.followTagList = followTagList;
        this.groupConvList = groupConvList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order, followTagList then groupConvList, must match the Parcel constructor's
        // read order. A null list is written as a marker and read back as null.
        dest.writeTypedList(this.followTagList);
        dest.writeTypedList(this.groupConvList);
    }

    protected ContactsInfo(Parcel in) {
        // Each list is rebuilt through its element type's CREATOR, so FollowTagBean and ConvBean
        // must both stay Parcelable.
        this.followTagList = in.createTypedArrayList(FollowTagBean.CREATOR);
        this.groupConvList = in.createTypedArrayList(ConvBean.CREATOR);
    }

    public static final Parcelable.Creator<ContactsInfo> CREATOR = new Parcelable.Creator<ContactsInfo>() {
        @Override
        public ContactsInfo createFromParcel(Parcel source) {
            return new ContactsInfo(source);
        }

        @Override
        public ContactsInfo[] newArray(int size) {
            return new ContactsInfo[size];
        }
    };
}
