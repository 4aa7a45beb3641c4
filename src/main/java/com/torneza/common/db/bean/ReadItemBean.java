package com.torneza.common.db.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/** A row the user has opened, by its id. */
@DatabaseTable(tableName = "ReadItemBean")
public class ReadItemBean implements Serializable {
    private static final long serialVersionUID = 1L;

    @DatabaseField(id = true, columnName = "id")
    public String id;
}
