/*
 * Event that carries a list of class names, stored by reference and exposed only through its
 * getter.
 */
package com.component.views.webview.event;

import java.util.List;

public class RefreshActivityEvent {

    List<String> classNames;

    public List<String> getClassNames() {
        return classNames;
    }

    public RefreshActivityEvent(List<String> classNames) {
        this.classNames = classNames;
    }
}
