package com.bean.house.demandhouse;

/**
 * A group of tags of a demand form.
 */
public class TagListBean {
}
