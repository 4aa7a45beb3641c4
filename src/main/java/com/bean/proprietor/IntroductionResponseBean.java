package com.bean.proprietor;

import com.framework.net.bean.MyBaseResponseBean;

/**
 * Answer to saving an introduction attribute.
 */
public class IntroductionResponseBean extends MyBaseResponseBean {
}
