/*
 * Parcelable pairing an activity class name with a Bundle, so both can be passed on and later used
 * to open that activity. writeToParcel and the Parcel constructor must read and write the name
 * first and the bundle second, or unparcelling mixes the fields. moveToTargetActivity resolves the
 * class by name at runtime and starts it with the bundle as extras. Nothing happens if the class
 * is missing or the bundle is null.
 */
package com.framework.component.login.bean;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A class for data transfer to an activity
 * You should carry data which you passed to the other activity
 * */
public class BundleCarrier implements Parcelable {

    private String targetClassName;

    private Bundle bundle;

    /**
     * Reads fields in the same order writeToParcel writes them, using Bundle's class loader to
     * rebuild the bundle.
     */
    protected BundleCarrier(Parcel in) {
        this.targetClassName = in.readString();
        this.bundle = in.readParcelable(Bundle.class.getClassLoader());
    }

    public BundleCarrier(String targetClassName, Bundle bundle) {
        this.targetClassName = targetClassName;
        this.bundle = bundle;
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.targetClassName);
        dest.writeParcelable(this.bundle,flags);
    }

    /**
     * The Parcelable mechanism finds this static CREATOR field to rebuild instances, so it must
     * stay public static and named CREATOR.
     */
    public static final Creator<BundleCarrier> CREATOR = new Creator<BundleCarrier>() {
        @Override
        public BundleCarrier createFromParcel(Parcel in) {
            return new BundleCarrier(in);
        }

        @Override
        public BundleCarrier[] newArray(int size) {
            return new BundleCarrier[size];
        }
    };

    public void moveToTargetActivity(Context context) {
        Intent intent=null;
        try {
            // Class.forName needs the fully qualified class name. A wrong name leaves intent null,
            // and the method then returns below.
            intent = new Intent(context, Class.forName(this.targetClassName));
            }catch (ClassNotFoundException cnfe){
                cnfe.printStackTrace();
        }

        // A null bundle also cancels navigation, even when the class was found.
        if(intent==null||bundle==null){
            return;
        }

        intent.putExtras(this.bundle);
        context.startActivity(intent);
    }
}
