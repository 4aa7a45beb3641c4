/*
 * Watches one directory for files closed after writing and passes each one, resolved against that
 * directory, to the listener. Calling start stops any earlier observer first; stop and
 * finalization end watching.
 */
package com.cydetec.loader2;

import android.os.FileObserver;

import java.io.File;

class PluginWatcher {
    private FileObserver mObserver;
    final IFileUpdateListener mListener;
    File mDir;

    PluginWatcher(IFileUpdateListener listener) {
        mListener = listener;
    }

    final void start(File watchDir) {
        stop();
        mDir = watchDir;

        // A missing directory gets no observer, so no events arrive until start is called again.
        if (mDir.exists()) {
            mObserver = new LocalFileObserver(mDir.getAbsolutePath(), FileObserver.CLOSE_WRITE);
            mObserver.startWatching();
        }
    }

    final void stop() {
        if (null != mObserver) {
            mObserver.stopWatching();
            mObserver = null;
        }
    }

    @Override
    protected void finalize() throws Throwable {
        stop();
        super.finalize();
    }

    interface IFileUpdateListener {
        void onFileUpdated(File File);
    }

    class LocalFileObserver extends FileObserver {
        public LocalFileObserver(String string, int mask) {
            super(string, mask);
        }

        @Override
        public void onEvent(int i, String name) {
            // The event name is relative to the watched directory, so it is joined with mDir.
            mListener.onFileUpdated(new File(mDir, name));
        }
    }
}
