/*
 * An ORMLite row for one market search: the keyword, a city id, and district, bizcircle and
 * community ids that stay null unless a suggestion or the caller supplies them.
 */
package com.torneza.common.db.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.torneza.bean.SearchCommunitySuggestItem;

import java.io.Serializable;
import java.util.Map;

/** A market-data search: the text and, for a picked suggestion, its district, area or community. */
@DatabaseTable(tableName = "MarketSearchHistoryBean")
public class MarketSearchHistoryBean implements Serializable {
    private static final long serialVersionUID = 1L;

    @DatabaseField(generatedId = true, columnName = "id")
    public int id;
    /**
     * The Java field keyword maps to the column "text", so raw queries and column lookups must use
     * "text".
     */
    @DatabaseField(columnName = "text")
    public String keyword;
    @DatabaseField(columnName = "cityId")
    public String cityId;
    @DatabaseField(columnName = "districtId")
    public String districtId;
    @DatabaseField(columnName = "bizcircleId")
    public String bizcircleId;
    @DatabaseField(columnName = "communityId")
    public String communityId;

    /**
     * ORMLite calls this no-argument constructor when it builds rows it has read.
     */
    public MarketSearchHistoryBean() {
    }

    /**
     * A plain keyword entry; every id, cityId included, stays null until it is assigned.
     */
    public MarketSearchHistoryBean(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Needs a non-null item. It copies the item's text, then reads the ids from the item's value
     * map. A null map leaves all three ids null, and a missing key gives null for that id alone.
     * No constructor sets cityId, so callers must assign it.
     */
    public MarketSearchHistoryBean(SearchCommunitySuggestItem item) {
        this.keyword = item.text;
        Map<String, String> value = item.value;
        if (value != null) {
            districtId = value.get("districtId");
            bizcircleId = value.get("bizcircleId");
            communityId = value.get("communityId");
        }
    }
}
