package com.torneza.db.columns;

public class SearchHouseColumn {
}
