package com.dev.framework.net.bean;

import com.dev.framework.net.PostBodyType;

import java.util.Map;

/**
 * Base of every request. The request parameters are either the map set with setParams or, when
 * that is empty, the bean's own fields. A body request also carries a body and its type.
 */
public class BaseRequestBean {

    private transient Map<String, Object> params;
    private transient Object bodyContent;
    private transient PostBodyType bodyType;

    public Map<String, Object> getParams() {
        return params;
    }

    public void setParams(Map<String, Object> params) {
        this.params = params;
    }

    public Object getPostBodyContent() {
        return bodyContent;
    }

    public void setBodyContent(Object bodyContent) {
        this.bodyContent = bodyContent;
    }

    public PostBodyType getPostBodyType() {
        return bodyType;
    }

    public void setbodyType(PostBodyType bodyType) {
        this.bodyType = bodyType;
    }
}
