/*
 * Response bean for loan calculation. shangdai and gongjijin share BaseClass: string-keyed rate
 * and discount maps plus defaultrate and defaultdiscount strings. shoufu holds only a ratio map.
 */
package com.framework.component.module.house.buy.bean;

import com.framework.net.bean.MyBaseResponseBean;

import java.util.HashMap;
import java.util.List;

/**
 * 计算商贷，公积金贷,首付count所需要的Response Bean
 */

public class HouseLoanCalculateResponseBean extends MyBaseResponseBean {
    public BaseClass shangdai;
    public BaseClass gongjijin;
    public AddtionClass shoufu;

    public static class BaseClass {
        /**
         * discount is a HashMap, which keeps no key order; discountOrder is a separate list of
         * strings.
         */
        public List<String> discountOrder;
        public HashMap<String, Double> rate;

        public HashMap<String, Double> discount;

        public String defaultrate;
        public String defaultdiscount;
    }

    public static class AddtionClass {
        public HashMap<String, Double> ratio;
    }
}
