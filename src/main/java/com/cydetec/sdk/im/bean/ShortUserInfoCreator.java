/*
 * Parcel factory behind ShortUserInfo.CREATOR; it can call the protected Parcel constructor
 * because both classes share a package.
 */
package com.cydetec.sdk.im.bean;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("CanBeFinal")
final class ShortUserInfoCreator implements Parcelable.Creator<ShortUserInfo> {
    @Override
    public ShortUserInfo createFromParcel(Parcel source) {
        return new ShortUserInfo(source);
    }

    @Override
    public ShortUserInfo[] newArray(int size) {
        return new ShortUserInfo[size];
    }
}
