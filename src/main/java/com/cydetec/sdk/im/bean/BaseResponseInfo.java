/*
 * Carries the server status, errno and error, and makes it Parcelable so it can be passed between
 * Android components. writeToParcel and the Parcel constructor must keep the same order, errno
 * first and error second. CREATOR rebuilds instances from a Parcel.
 */
package com.cydetec.sdk.im.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BaseResponseInfo implements Parcelable {

    public int errno;
    public String error;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.errno);
        dest.writeString(this.error);
    }

    public BaseResponseInfo() {
    }

    /**
     * Reads the fields in the order writeToParcel wrote them; changing either side alone corrupts
     * the read.
     */
    protected BaseResponseInfo(Parcel in) {
        this.errno = in.readInt();
        this.error = in.readString();
    }

    public static final Parcelable.Creator<BaseResponseInfo> CREATOR = new Parcelable.Creator<BaseResponseInfo>() {
        @Override
        public BaseResponseInfo createFromParcel(Parcel source) {
            return new BaseResponseInfo(source);
        }

        @Override
        public BaseResponseInfo[] newArray(int size) {
            return new BaseResponseInfo[size];
        }
    };
}
