package com.bean.search;

import me.sytebex.filterview.bean.BaseFilterConverterBean;

/**
 * A search keyword shown among the chosen filters, e.g. in the subscribe dialog.
 */
public class SearchKeywordBean extends BaseFilterConverterBean {
}
