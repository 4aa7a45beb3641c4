/*
 * Holds one saved search: channel, id, display filter text, city, a jump schema, a list of
 * SorlCode conditions and subscription figures. getSchemaUri turns the schema into a Uri and adds
 * a km parameter from the first distance condition. getShowTitle puts the first condition's name
 * in front of the filter text. The other members are plain getters and setters.
 */
package com.bean.search;

import android.net.Uri;
import android.text.TextUtils;

import com.cydetec.sh.android.bean.SorlCode;

import java.util.Iterator;
import java.util.List;

public class SaveSearchFilterBean {
    private String channel;
    private int id;
    private String url;
    //value to show
    private String filter;
    private String cityCode;
    //url Schema to jump
    private String schema;
    /**
     * May be null or empty; getSchemaUri and getShowTitle both check for this before reading it.
     */
    private List<SorlCode> custom;
    //0:no suscribe; 1:has been subscribed
    private int subscribeStatus;
    //周新增信息条数
    private int weekXinshangCount;

    /**
     * Only stored and returned; nothing in this class derives it from the other fields.
     */
    private boolean isValid;

    public boolean isValid() {
        return isValid;
    }

    public void setValid(boolean valid) {
        isValid = valid;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFilter() {
        return filter;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public List<SorlCode> getCustom() {
        return custom;
    }

    public void setCustom(List<SorlCode> custom) {
        this.custom = custom;
    }

    public int getSubscribeStatus() {
        return subscribeStatus;
    }

    public void setSubscribeStatus(int subscribeStatus) {
        this.subscribeStatus = subscribeStatus;
    }

    public String getSchema() {
        return schema;
    }

    public void setSchema(String schema) {
        this.schema = schema;
    }

    public int getWeekXinshangCount() {
        return weekXinshangCount;
    }

    public void setWeekXinshangCount(int weekXinshangCount) {
        this.weekXinshangCount = weekXinshangCount;
    }

    /**
     * Parses schema. If any custom code has a "distance" key, appends km = 1000 × the first such
     * code's value, e.g. "1.5" gives km=1500.0. Only one km parameter is added.
     */
    public Uri getSchemaUri() {

        // Uri.parse does no validation. The parsed schema is returned unchanged unless a distance
        // condition is found.
        Uri uri = Uri.parse(schema);
        if(custom != null && custom.size()!=0){
            for(SorlCode sorlCode:custom){
                if(sorlCode.getSearchHash().containsKey("distance")){
                    // The value is read from the code that matched. A non-numeric
                    // value makes Float.parseFloat throw NumberFormatException.
                    float km = 1000 *Float.parseFloat(sorlCode.uniquelyIdentifyValue());
                    // Uri is immutable, so the rebuilt copy replaces uri; query parameters already
                    // in the schema are kept and km is added after them.
                    uri = uri.buildUpon().appendQueryParameter("km",""+km).build();
                    break;
                }
            }
        }
        return uri;
    }

    /**
     * Only the first condition is used. Filter "3 rooms" with a first showName "Near metro" gives
     * "Near metro,3 rooms". A null or empty filter gives just the showName. With no conditions,
     * filter is returned as it is, which may be null.
     */
    public String getShowTitle(){
        String showTitle;
        showTitle = filter;
        if( custom != null && custom.size()!=0 ){
            SorlCode sorlCode = custom.get(0);
            if (!TextUtils.isEmpty(showTitle))
                showTitle = sorlCode.getShowName() + "," + showTitle;
            else
                showTitle = sorlCode.getShowName();
        }
        return showTitle;
    }

    /**
     * Any status other than 1, including 0 or an unknown value, counts as not subscribed.
     */
    public boolean isSubscribe(){
        return subscribeStatus == 1;
    }


}
