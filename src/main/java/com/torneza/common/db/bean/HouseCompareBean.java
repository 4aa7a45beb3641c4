/*
 * An ORMLite table row for one compared house: a generated id, its house code and its city id.
 */
package com.torneza.common.db.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/** A house put on the compare list, with its city. */
@DatabaseTable(tableName = "HouseCompareBean")
public class HouseCompareBean implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * generatedId makes the database assign id on insert, so new rows leave it at 0.
     */
    @DatabaseField(generatedId = true, columnName = "id")
    public int id;
    /**
     * unique = true makes a second insert of the same houseCode fail instead of adding a duplicate
     * row.
     */
    @DatabaseField(columnName = "houseCode", unique = true)
    public String houseCode;
    @DatabaseField(columnName = "cityId")
    public String cityId;

    /**
     * ORMLite needs a no-argument constructor to build the rows it reads.
     */
    public HouseCompareBean() {
    }

    public HouseCompareBean(String houseCode, String cityId) {
        this.houseCode = houseCode;
        this.cityId = cityId;
    }
}
