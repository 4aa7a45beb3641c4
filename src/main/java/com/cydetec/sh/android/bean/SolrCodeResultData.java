package com.cydetec.sh.android.bean;

/**
 * 获取SOLR代码
 */
public class SolrCodeResultData extends BaseResultDataInfo<SolrCodeResult> {
   

}
