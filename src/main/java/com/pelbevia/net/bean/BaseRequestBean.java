/*
 * Declares an empty request bean with no fields or methods.
 */
package com.pelbevia.net.bean;

public class BaseRequestBean {
}
