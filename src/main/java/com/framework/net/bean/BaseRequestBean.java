/*
 * Empty base type for request beans; it declares no members.
 */
package com.framework.net.bean;

public class BaseRequestBean {
}
