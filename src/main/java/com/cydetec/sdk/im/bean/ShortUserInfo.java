/*
 * Holds a user's profile fields in one flat, mutable object that Gson fills from JSON, that
 * Android passes through a Parcel, and that converts to and from the User table row.
 * @SerializedName maps snake_case JSON keys to camelCase fields and maps status to userStatus;
 * fields without it use their own names as keys. The User constructor, buildUser, writeToParcel
 * and the Parcel constructor each list all 22 fields, so adding a field means changing all four.
 */
package com.cydetec.sdk.im.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.cydetec.sdk.im.db.table.User;

@SuppressWarnings("CanBeFinal")
@Keep
public class ShortUserInfo implements Parcelable {
    public String ucid;
    @SerializedName("uc_code")
    public String userCode;
    public String sign;
    public String remark;
    public String name;
    @SerializedName("name_pinyin")
    public String namePinyin;
    public String avatar;
    public int sex;
    public String mobile;
    public String org;
    @SerializedName("org_code")
    public String orgCode;
    public String position;
    @SerializedName("position_code")
    public String positionCode;
    @SerializedName("comp_phone")
    public String compPhone;
    @SerializedName("home_phone")
    public String homePhone;
    public String email;
    @SerializedName("comp_code")
    public String compCode;
    public String city;
    @SerializedName("city_code")
    public String cityCode;
    public int type;
    public int bizId;
    @SerializedName("status")
    public int userStatus;


    public ShortUserInfo() {
    }

    /**
     * Copies every field from user, with getUserType feeding type; a null user throws
     * NullPointerException on the first getter call.
     */
    public ShortUserInfo(User user) {
        this.ucid = user.getUcId();
        this.userCode = user.getUserCode();
        this.sign = user.getSign();
        this.remark = user.getRemark();
        this.name = user.getName();
        this.namePinyin = user.getNamePinyin();
        this.avatar = user.getAvatar();
        this.sex = user.getSex();
        this.mobile = user.getMobile();
        this.org = user.getOrg();
        this.orgCode = user.getOrgCode();
        this.position = user.getPosition();
        this.positionCode = user.getPositionCode();
        this.compPhone = user.getCompPhone();
        this.homePhone = user.getHomePhone();
        this.email = user.getEmail();
        this.compCode = user.getCompCode();
        this.city = user.getCity();
        this.cityCode = user.getCityCode();
        this.type = user.getUserType();
        this.bizId = user.getBizId();
        this.userStatus = user.getUserStatus();
    }

    /**
     * Creates a new User on each call, with arguments in field declaration order, which must match
     * User's constructor. Swapping two adjacent String arguments would compile but store values in
     * the wrong fields.
     */
    public User buildUser() {
        return new User(ucid,
                userCode,
                sign,
                remark,
                name,
                namePinyin,
                avatar,
                sex,
                mobile,
                org,
                orgCode,
                position,
                positionCode,
                compPhone,
                homePhone,
                email,
                compCode,
                city,
                cityCode,
                type,
                bizId,
                userStatus);
    }

    @Override
    public String toString() {
        // Shows only ucid, sex, mobile, compPhone and type; the other fields are left out.
        return "ShortUserInfo{" +
                "ucid='" + ucid + '\'' +
                ", sex=" + sex +
                ", mobile='" + mobile + '\'' +
                ", compPhone='" + compPhone + '\'' +
                ", type=" + type +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes in declaration order, with ints at positions 8, 20, 21 and 22 and strings
        // everywhere else. The Parcel constructor must read the same types in the same order,
        // since a mismatch shifts every later field.
        dest.writeString(this.ucid);
        dest.writeString(this.userCode);
        dest.writeString(this.sign);
        dest.writeString(this.remark);
        dest.writeString(this.name);
        dest.writeString(this.namePinyin);
        dest.writeString(this.avatar);
        dest.writeInt(this.sex);
        dest.writeString(this.mobile);
        dest.writeString(this.org);
        dest.writeString(this.orgCode);
        dest.writeString(this.position);
        dest.writeString(this.positionCode);
        dest.writeString(this.compPhone);
        dest.writeString(this.homePhone);
        dest.writeString(this.email);
        dest.writeString(this.compCode);
        dest.writeString(this.city);
        dest.writeString(this.cityCode);
        dest.writeInt(this.type);
        dest.writeInt(this.bizId);
        dest.writeInt(this.userStatus);
    }

    protected ShortUserInfo(Parcel in) {
        // Mirrors writeToParcel exactly; reading an int where a string was written would misalign
        // all later reads.
        this.ucid = in.readString();
        this.userCode = in.readString();
        this.sign = in.readString();
        this.remark = in.readString();
        this.name = in.readString();
        this.namePinyin = in.readString();
        this.avatar = in.readString();
        this.sex = in.readInt();
        this.mobile = in.readString();
        this.org = in.readString();
        this.orgCode = in.readString();
        this.position = in.readString();
        this.positionCode = in.readString();
        this.compPhone = in.readString();
        this.homePhone = in.readString();
        this.email = in.readString();
        this.compCode = in.readString();
        this.city = in.readString();
        this.cityCode = in.readString();
        this.type = in.readInt();
        this.bizId = in.readInt();
        this.userStatus = in.readInt();
    }

    /**
     * Android finds this static CREATOR field by name to rebuild instances, and FollowTagBean
     * passes it to createTypedArrayList; it delegates to ShortUserInfoCreator.
     */
    public static final Creator<ShortUserInfo> CREATOR = new ShortUserInfoCreator();
}
