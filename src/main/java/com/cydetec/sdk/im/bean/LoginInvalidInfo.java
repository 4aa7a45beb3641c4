/*
 * Carries an error number and message across a Parcel. writeToParcel writes the int and then the
 * string, and CREATOR rebuilds the object through the Parcel constructor, which reads them back in
 * that same order.
 */
package com.cydetec.sdk.im.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The IM server's answer that the login token is no longer valid; sent across processes.
 */
public class LoginInvalidInfo implements Parcelable {
    public int errno;
    public String error;

    public LoginInvalidInfo(int errno, String error) {
        this.errno = errno;
        this.error = error;
    }

    /**
     * The fields must be read in the same order writeToParcel writes them, errno first and then
     * error, or the parcel would be misread.
     */
    protected LoginInvalidInfo(Parcel in) {
        this.errno = in.readInt();
        this.error = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.errno);
        dest.writeString(this.error);
    }

    public static final Creator<LoginInvalidInfo> CREATOR = new Creator<LoginInvalidInfo>() {
        @Override
        public LoginInvalidInfo createFromParcel(Parcel source) {
            return new LoginInvalidInfo(source);
        }

        @Override
        public LoginInvalidInfo[] newArray(int size) {
            return new LoginInvalidInfo[size];
        }
    };
}
