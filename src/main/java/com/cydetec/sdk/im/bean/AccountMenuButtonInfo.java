/*
 * One top-level account menu button; sub_button holds its nested AccountMenuSubButtonInfo entries.
 */
package com.cydetec.sdk.im.bean;

import java.util.List;

public class AccountMenuButtonInfo {
    public String type;
    public String name;
    public String key;
    public String url;

    public List<AccountMenuSubButtonInfo> sub_button;
}
