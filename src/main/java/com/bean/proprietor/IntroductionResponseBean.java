/*
 * Response to saving one introduction field: two message strings and an array of limited words.
 */
package com.bean.proprietor;

import com.framework.net.bean.MyBaseResponseBean;

/**
 * Answer to saving an introduction attribute.
 */
public class IntroductionResponseBean extends MyBaseResponseBean {

    private String message;
    private String message2;
    private String[] limitWord;

    public String getMessage() {
        return message;
    }

    public String getMessage2() {
        return message2;
    }

    /**
     * The getter hands out the array itself, not a copy.
     */
    public String[] getLimitWord() {
        return limitWord;
    }
}
