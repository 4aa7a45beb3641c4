/*
 * Declares getters and setters for the schema, the refer, and the refer handed to the next page.
 */
package com.torneza.middlewarelibrary.statistics.DigStatistics;

/**
 * <p>
 * 统计接口
 *
 */

public interface IStatistics {
    String getSchema();

    void setSchema(String schema);

    String getRefer();

    void setRefer(String refer);

    void setReferForNextPage(String referForNextPage);

    String getReferForNextPage();
}
