/*
 * Rebuilds an IMParam from a Parcel through its protected constructor, and sizes arrays, for the
 * CREATOR field of IMParam.
 */
package com.cydetec.sdk.im.param;

import android.os.Parcel;
import android.os.Parcelable;

final class IMParamCreator implements Parcelable.Creator<IMParam> {
    @Override
    public IMParam createFromParcel(Parcel source) {
        return new IMParam(source);
    }

    @Override
    public IMParam[] newArray(int size) {
        return new IMParam[size];
    }
}
