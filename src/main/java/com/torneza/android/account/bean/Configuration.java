/*
 * A serializable type with no state; both constructors and configure have empty bodies.
 */
package com.torneza.android.account.bean;

import com.torneza.android.account.AboutUsActivity;
import java.io.Serializable;

public class Configuration implements Serializable {
    public Configuration() {
    }
    public Configuration(AboutUsActivity aboutUsActivity) {
    }
    public void configure() {
    }
}
