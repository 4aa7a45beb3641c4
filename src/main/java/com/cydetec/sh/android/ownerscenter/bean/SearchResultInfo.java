/*
 * Serializable page of search results: paging metadata such as the current, previous and next page
 * numbers, page size and totals, plus pageList holding one PageListBean per entry.
 */
package com.cydetec.sh.android.ownerscenter.bean;

import java.io.Serializable;
import java.util.List;

public class SearchResultInfo implements Serializable{


    public int prePage;
    public boolean firstPage;
    public int totalPage;
    public boolean lastPage;
    public int pageSize;
    public int nextPage;
    public int totalCount;
    public int pageNo;

    /**
     * Stays null until assigned, so readers must check it before iterating.
     */
    public List<PageListBean> pageList;

    /**
     * One entry with its location names and ids, spellings, station and line id strings, and sale
     * and rent averages and counts; schools is an untyped Object.
     */
    public static class PageListBean {
        public String adminAddr;
        public String alias;
        public int bizcircleId;
        public String bizcircleName;
        public int deyouSaleDealCount;
        public int districtId;
        public String districtName;
        public String fullSpell;
        public int gbCode;
        public String id;
        public String lineIds;
        public String mainPicPath;
        public String name;
        public int newestBuildYear;
        public String propAddr;
        public int rentAvgPrice;
        public int rentCount;
        public int saleAvgPrice;
        public int saleCount;
        public Object schools;
        public String simpleSpell;
        public String statFunctionCodes;
        public String stationDescs;
        public String stationIds;
        public int totalSaleDealCount;

    }


}
