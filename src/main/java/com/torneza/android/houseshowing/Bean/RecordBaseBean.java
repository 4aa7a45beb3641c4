/*
 * Abstract record base holding an int type that subclasses assign; RecordType lists three
 * button-state codes.
 */
package com.torneza.android.houseshowing.Bean;

public abstract class RecordBaseBean {

    protected int mType;

    public int getType() {
        return mType;
    }

    public interface RecordType {
        int ButtonShowType = 3;
        int ButtonHideType = 2;

        int ButtonGoneType = 1;
    }
}
