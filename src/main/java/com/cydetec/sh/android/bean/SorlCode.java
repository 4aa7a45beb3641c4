/*
 * A filter option with display text, a query key and its urldata code, adapted to
 * BaseFilterConverterBean for a filter view.
 */
package com.cydetec.sh.android.bean;

import java.io.Serializable;
import java.util.HashMap;

import me.sytebex.filterview.bean.BaseFilterConverterBean;

public class SorlCode extends BaseFilterConverterBean<String> implements Serializable {

    public int tag_index;
    public String urldata;//供查询用的码
    public String key;
    public String text;//显示名称
    public String value;


    @Override
    public String getShowName() {
        return text;
    }

    @Override
    public HashMap<String, String> getSearchHash() {
        // Each call returns a new one-entry map from key to urldata, e.g. key "price" and urldata
        // "1" give {price=1}.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put(key, urldata);
        return hashMap;
    }

    @Override
    public String uniquelyIdentify() {
        // Returns the literal field name; uniquelyIdentifyValue returns that field's value.
        return "urldata";
    }

    @Override
    public String uniquelyIdentifyValue() {
        return urldata;
    }
}
