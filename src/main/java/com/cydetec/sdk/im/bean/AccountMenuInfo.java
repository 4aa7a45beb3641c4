/*
 * The account menu: its top-level buttons as AccountMenuButtonInfo entries.
 */
package com.cydetec.sdk.im.bean;

import java.util.List;

public class AccountMenuInfo {
    public List<AccountMenuButtonInfo> button;
}
