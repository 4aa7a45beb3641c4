// Stand-in for the AVOS IM SDK's conversation callback.
package com.avos.avoscloud.im.v2.callback;

import com.avos.avoscloud.im.v2.AVIMException;

public abstract class AVIMConversationCallback {

    public abstract void done(AVIMException e);
}
