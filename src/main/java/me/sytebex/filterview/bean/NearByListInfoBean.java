package me.sytebex.filterview.bean;

/**
 * A "nearby" distance choice.
 */
public class NearByListInfoBean {
}
