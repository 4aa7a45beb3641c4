package com.bean.proprietor;

/**
 * A tool entry of the owner's sale page.
 */
public class SellHouseToolBean {
}
