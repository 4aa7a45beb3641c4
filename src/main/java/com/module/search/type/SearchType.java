/*
 * String constants naming search modes. SOURCE retention keeps the annotation out of class files,
 * so only these constant values matter at run time.
 */
package com.module.search.type;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface SearchType {
    String TYPE_ALL="search_all";
    String TYPE_NEW_HOUSE="xinfang";
    String TYPE_SECOND_HAND="ershoufang";
    String TYPE_RENT="zufang";
    String TYPE_TRADE="trade";
    String TYPE_SCHOOL="xuequ";
    String TYPE_MAP="map";
    String TYPE_COMMUNITY="xiaoqu";
}
