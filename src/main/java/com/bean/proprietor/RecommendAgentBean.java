package com.bean.proprietor;

/**
 * An agent recommended to an owner.
 */
public class RecommendAgentBean {
}
