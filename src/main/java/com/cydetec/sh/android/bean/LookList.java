package com.cydetec.sh.android.bean;

import java.io.Serializable;

/**
 * @Description: 带看看房数据
 */
public class LookList implements Serializable{
    /**
     * The fields are package-private and have no accessors in this class.
     */
    String avatar;//头像
    int  lookCount;//带看看房次数
    long   lookTime;//带看看房时间
    String  userCode;//经纪人400电话后的四位数(一般为四位数，也有几例为6位数)
    String  userName;//经纪人姓名
}
