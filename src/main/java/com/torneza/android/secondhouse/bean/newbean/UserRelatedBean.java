/*
 * Four int flags (followed, added to cart, reported, owner), each read and written through a plain
 * getter and setter; a flag that is never set stays 0.
 */
package com.torneza.android.secondhouse.bean.newbean;

public class UserRelatedBean {

    /**
     * These are ints rather than booleans, so a caller must compare them against a value instead
     * of testing them directly.
     */
    private int is_followed;
    private int is_add_cart;
    private int is_reported;
    private int is_owner;

    public int getIs_followed() {
        return is_followed;
    }

    public void setIs_followed(int is_followed) {
        this.is_followed = is_followed;
    }

    public int getIs_add_cart() {
        return is_add_cart;
    }

    public void setIs_add_cart(int is_add_cart) {
        this.is_add_cart = is_add_cart;
    }

    public int getIs_reported() {
        return is_reported;
    }

    public void setIs_reported(int is_reported) {
        this.is_reported = is_reported;
    }

    public int getIs_owner() {
        return is_owner;
    }

    public void setIs_owner(int is_owner) {
        this.is_owner = is_owner;
    }
}
