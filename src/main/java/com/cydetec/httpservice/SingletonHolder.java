/*
 * Holds the single HttpService returned by its static setters for chaining.
 */
package com.cydetec.httpservice;

/**
 * Description:HttpService单例
 */
class SingletonHolder {

    static HttpService instance = new HttpService();

    private SingletonHolder() {
    }
}
