/*
 * Carries one follow tag with its id, its name and its tagged users, built empty, from a FollowTag
 * row or from a Parcel. The users list is final, so it can be filled or cleared but not replaced.
 */
package com.cydetec.sdk.im.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.cydetec.common.utils.collect.CollectionUtil;
import com.cydetec.sdk.im.db.table.FollowMember;
import com.cydetec.sdk.im.db.table.FollowTag;
import com.cydetec.sdk.im.db.table.User;

import java.util.ArrayList;
import java.util.List;

public class FollowTagBean implements Parcelable {

    public int tagId;
    public String tag;
    @NonNull
    public final List<ShortUserInfo> users;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.tagId);
        dest.writeString(this.tag);
        dest.writeTypedList(this.users);
    }

    public FollowTagBean() {
        users = new ArrayList<>();
    }

    /**
     * Members whose getUser() returns null are skipped, so users can be shorter than the member
     * list: three members with one missing user give two entries.
     */
    public FollowTagBean(@NonNull FollowTag tag) {
        this.tagId = tag.getTagId();
        this.tag = tag.getTag();
        this.users = new ArrayList<>();
        List<FollowMember> members = tag.getMembers();

        if (CollectionUtil.isNotEmpty(members)) {
            for (FollowMember member : members) {
                User user = member.getUser();
                if (user != null) {
                    users.add(new ShortUserInfo(user));
                }
            }
        }
    }

    protected FollowTagBean(Parcel in) {
        this.tagId = in.readInt();
        this.tag = in.readString();
        // Reads fields in the order writeToParcel writes them and rebuilds each user with
        // ShortUserInfo.CREATOR.
        this.users = in.createTypedArrayList(ShortUserInfo.CREATOR);
    }

    public static final Creator<FollowTagBean> CREATOR = new Creator<FollowTagBean>() {
        @Override
        public FollowTagBean createFromParcel(Parcel source) {
            return new FollowTagBean(source);
        }

        @Override
        public FollowTagBean[] newArray(int size) {
            return new FollowTagBean[size];
        }
    };
}
