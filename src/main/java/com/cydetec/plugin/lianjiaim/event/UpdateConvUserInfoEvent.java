package com.cydetec.plugin.lianjiaim.event;

import java.util.List;

/**
 * The IM needs the user info of these user ids.
 */
public class UpdateConvUserInfoEvent {
    public final List<String> userIdList;

    public UpdateConvUserInfoEvent(List<String> userIdList) {
        this.userIdList = userIdList;
    }
}
