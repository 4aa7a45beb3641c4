// Stand-in for the AVOS cloud SDK's save callback.
package com.avos.avoscloud;

public abstract class SaveCallback {

    public abstract void done(AVException e);
}
