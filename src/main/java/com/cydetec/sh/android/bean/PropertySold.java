/*
 * One page of sold-property rows. pageList holds the rows; the int and boolean fields give the
 * page number, size, neighbouring pages and totals.
 */
package com.cydetec.sh.android.bean;

import java.io.Serializable;
import java.util.List;

public class PropertySold implements Serializable {

    public int beginNum;
    public int endNum;
    public boolean firstPage;
    public boolean lastPage;
    public int nextPage;
    public int nextPage2;
    public int pageNo;
    public int pageSize;
    public int prePage;
    public int prePage2;
    public int totalCount;
    public int totalPage;
    public List<PageList> pageList;
}
