package com.cydetec.router.router;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Set;

/**
 * Collects the context, URL, arguments, flags and request code for one RouterBus. Each with* call
 * puts one value into a Bundle that is created on first use.
 */
public class RouterBus$Builder {

    Context mContext;
    String mUrl;
    Bundle mArgBundle;
    int mFlags;
    int mRequestCode;

    /**
     * The request code defaults to 0, and the flags default to none.
     */
    public RouterBus$Builder(Context context, String url) {
        this.mContext = context;
        this.mUrl = url;
    }

    public RouterBus$Builder setBundle(Bundle bundle) {
        // Replaces any Bundle filled by earlier with* calls; later with* calls write into this
        // same Bundle object.
        this.mArgBundle = bundle;
        return this;
    }

    public RouterBus$Builder withString(String key, String value) {
        if (mArgBundle == null) {
            mArgBundle = new Bundle();
        }
        // All with* methods share one key space, so reusing a key overwrites the earlier value
        // whatever its type.
        mArgBundle.putString(key, value);
        return this;
    }

    public RouterBus$Builder withInt(String key, int value) {
        if (mArgBundle == null) {
            mArgBundle = new Bundle();
        }
        mArgBundle.putInt(key, value);
        return this;
    }

    public RouterBus$Builder withBoolean(String key, boolean value) {
        if (mArgBundle == null) {
            mArgBundle = new Bundle();
        }
        mArgBundle.putBoolean(key, value);
        return this;
    }


    public RouterBus$Builder withLong(String key, long value) {
        if (mArgBundle == null) {
            mArgBundle = new Bundle();
        }
        mArgBundle.putLong(key, value);
        return this;
    }

    public RouterBus$Builder withShort(String key, short value) {
        if (mArgBundle == null) {
            mArgBundle = new Bundle();
        }
        mArgBundle.putShort(key, value);
        return this;
    }

    public RouterBus$Builder withSerializable(String key, Serializable value) {
        if (mArgBundle == null) {
            mArgBundle = new Bundle();
        }
        mArgBundle.putSerializable(key, value);
        return this;
    }



    public RouterBus$Builder withByte(String key, byte value) {
        if (mArgBundle == null) {
            mArgBundle = new Bundle();
        }
        mArgBundle.putByte(key, value);
        return this;
    }

    public RouterBus$Builder withByteArray(String key, byte[] value) {
        if (mArgBundle == null) {
            mArgBundle = new Bundle();
        }
        mArgBundle.putByteArray(key, value);
        return this;
    }

    public RouterBus$Builder withChar(String key, char value) {
        if (mArgBundle == null) {
            mArgBundle = new Bundle();
        }
        mArgBundle.putChar(key, value);
        return this;
    }

    public RouterBus$Builder withCharArray(String key, char[] value) {
        if (mArgBundle == null) {
            mArgBundle = new Bundle();
        }
        mArgBundle.putCharArray(key, value);
        return this;
    }

    public RouterBus$Builder withCharSequence(String key, CharSequence value) {
        if (mArgBundle == null) {
            mArgBundle = new Bundle();
        }
        mArgBundle.putCharSequence(key, value);
        return this;
    }

    public RouterBus$Builder withCharSequenceArray(String key, CharSequence[] value) {
        if (mArgBundle == null) {
            mArgBundle = new Bundle();
        }
        mArgBundle.putCharSequenceArray(key, value);
        return this;
    }


    public RouterBus$Builder withIntegerArrayList(String key, ArrayList<Integer> value) {
        if (mArgBundle == null) {
            mArgBundle = new Bundle();
        }
        mArgBundle.putIntegerArrayList(key, value);
        return this;
    }

    public RouterBus$Builder withFloatArray(String key, float[] value) {
        if (mArgBundle == null) {
            mArgBundle = new Bundle();
        }
        mArgBundle.putFloatArray(key, value);
        return this;
    }


    public RouterBus$Builder withShortArray(String key, short[] value) {
        if (mArgBundle == null) {
            mArgBundle = new Bundle();
        }
        mArgBundle.putShortArray(key, value);
        return this;
    }



    public RouterBus$Builder withParcelable(String key, Parcelable value) {
        if (mArgBundle == null) {
            mArgBundle = new Bundle();
        }
        mArgBundle.putParcelable(key, value);
        return this;
    }


    public RouterBus$Builder withParcelableArray(String key, Parcelable[] value) {
        if (mArgBundle == null) {
            mArgBundle = new Bundle();
        }
        mArgBundle.putParcelableArray(key, value);
        return this;
    }


    public RouterBus$Builder withStringArrayList(String key, ArrayList<String> value) {
        if (mArgBundle == null) {
            mArgBundle = new Bundle();
        }
        mArgBundle.putStringArrayList(key, value);
        return this;
    }

    public RouterBus$Builder withBooleanArray(String key, boolean[] value) {
        if (mArgBundle == null) {
            mArgBundle = new Bundle();
        }
        mArgBundle.putBooleanArray(key, value);
        return this;
    }

    public RouterBus$Builder withFloat(String key, float value) {
        if (mArgBundle == null) {
            mArgBundle = new Bundle();
        }
        mArgBundle.putFloat(key, value);
        return this;
    }

    public RouterBus$Builder withDouble(String key, double value) {
        if (mArgBundle == null) {
            mArgBundle = new Bundle();
        }
        mArgBundle.putDouble(key, value);
        return this;
    }

    public RouterBus$Builder withDoubleArray(String key, double[] value) {
        if (mArgBundle == null) {
            mArgBundle = new Bundle();
        }
        mArgBundle.putDoubleArray(key, value);
        return this;
    }

    public RouterBus$Builder withIntArray(String key, int[] value) {
        if (mArgBundle == null) {
            mArgBundle = new Bundle();
        }
        mArgBundle.putIntArray(key, value);
        return this;
    }

    public RouterBus$Builder withLongArray(String key, long[] value) {
        if (mArgBundle == null) {
            mArgBundle = new Bundle();
        }
        mArgBundle.putLongArray(key, value);
        return this;
    }


    public RouterBus$Builder addFlag(int flag) {
        // Adds to the current flags, while setFlags replaces them all.
        this.mFlags |= flag;
        return this;
    }

    public RouterBus$Builder setFlags(int flags) {
        this.mFlags = flags;
        return this;
    }

    public RouterBus$Builder requestCode(int code) {
        // Only startActivityForResult reads this value.
        mRequestCode = code;
        return this;
    }

    public RouterBus build() {
        if (mContext == null) {
            throw new IllegalStateException("context must not be null");
        }
        // Rejects a null or empty URL before it is parsed.
        if (mUrl == null || TextUtils.isEmpty(mUrl)) {
            throw new IllegalStateException("uri must not be null");
        }
        //key是String类型的，value是String类型或者StringArrayList的
        Uri uri = Uri.parse(mUrl);
        Set<String> paramSets = uri.getQueryParameterNames();
        for (String key : paramSets) {
            // The Bundle is created here only if the URL has query parameters, so mArgBundle can
            // still be null when neither a with* call nor the URL supplied any.
            if (this.mArgBundle == null) {
                this.mArgBundle = new Bundle();
            }
            //获取参数值
            ArrayList<String> values = (ArrayList<String>) uri.getQueryParameters(key);
            // A repeated key becomes a String list, and a single value becomes a plain String.
            if (values.size() > 1) {
                //StringArrayList
                this.mArgBundle.putStringArrayList(key, values);
            } else {
                // Skips a key that has no values.
                if (!values.isEmpty()) {
                    this.mArgBundle.putString(key, values.get(0));
                }
            }
        }

        return new RouterBus(this);
    }
}
