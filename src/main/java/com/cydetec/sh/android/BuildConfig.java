package com.cydetec.sh.android;

public final class BuildConfig {
  public static final boolean IS_TEST_BUILD = false;
  public static final boolean IS_INTERNAL_BUILD = false;
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.cydetec.sh.android";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 8900;
  public static final String VERSION_NAME = "9.9.9.10";
  public static final String LOCAL_SERVER_URL = "http://203.0.113.42:9000/";
  public static final String INTRANET_MOBILE_URL = "http://m.sh.realty-net.example/";
  public static final String INTRANET_BAIKE_HOT_URL = "http://m.*.realty.example/baike/hot/";
  public static final String INTRANET_FANG_URL = "http://*.fang.realty-net.example/";
  public static final String INTRANET_VIP_URL = "http://vip.agency-net.example/";
  public static final String LOCAL_ONLINE_API_URL = "http://203.0.113.42:9000/api/v4/online/";
  public static final String INTRANET_SOA_URL = "https://soa.agency-cn.example/";
  public static final String MOBILE_SITE_URL_CN = "http://m.sh.realty-cn.example/";
  public static final String BAIKE_HOT_URL_CN = "http://m.*.realty.example/baike/hot/";
  public static final String FANG_URL_CN = "http://*.fang.realty-cn.example/";
  public static final String VIP_URL_CN = "http://vip.agency-cn.example/";
  public static final String SOA_ONLINE_API_URL_CN = "https://soa.agency-cn.example/api/v4/online/";
  public static final String SOA_URL_COM = "https://soa.agency.example/";
  public static final String MOBILE_SITE_URL_COM = "http://m.sh.realty.example/";
  public static final String BAIKE_HOT_URL_COM = "http://m.*.realty.example/baike/hot/";
  public static final String FANG_URL_COM = "http://*.fang.realty.example/";
  public static final String VIP_URL_COM = "http://vip.agency.example/";
  public static final String SOA_ONLINE_API_URL_COM = "https://soa.agency.example/api/v4/online/";
  public static final String TEST_API_URL = "http://app.testapi.realty.example/";
  public static final String API_URL = "https://app.api.realty.example/";
  public static final String[] modules = new String[] {"moduleothers"};
}
