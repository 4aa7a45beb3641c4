/*
 * Result with an errno, a status, and a nested data bean holding houseSellId, propertyName and
 * extNumber.
 */
package com.cydetec.sh.android.bean;

public class QueryInfoResult {
    public int errno;
    public String status;
    public QueryDataBean data;

    public static class QueryDataBean{
         public String houseSellId;
        public String propertyName;
        public String extNumber;

    }
}
