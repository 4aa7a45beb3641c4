package com.bean.proprietor;

import com.framework.net.bean.MyBaseResponseBean;

/**
 * Answer to saving an owner's house for sale.
 */
public class SaveSellHouseResponseBean extends MyBaseResponseBean {
}
