package com.bean.house.watchedhouse;

/**
 * A label of a viewed house.
 */
public class Label {
}
