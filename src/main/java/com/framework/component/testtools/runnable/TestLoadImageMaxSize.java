/*
 * Reads a target size from a command and loads a fixed image through
 * ImageLoader.loadBitmapWithFallback with that size. On success it logs the result's byte count
 * and shows the image in a dialog. Both callbacks clear the activity reference once they finish.
 */
package com.framework.component.testtools.runnable;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dev.framework.debug.log.LogUtil;
import com.norlaria.mj.llimageview.ImageLoader;
import com.norlaria.mj.llimageview.base.BitmapLoadListener;
import com.norlaria.mj.llimageview.base.IBitmapWrapper;
import com.framework.component.testtools.TemporaryPageActivity;
import com.growingio.android.sdk.agent.VdsAgent;

public class TestLoadImageMaxSize implements Runnable {
    private int maxSize;
    private TemporaryPageActivity activity;

    public TestLoadImageMaxSize(TemporaryPageActivity activity, String command) {
        LogUtil.logObject(command);
        this.activity = activity;
        // Parses everything after the first space, so "img 200" gives 200. With no space, indexOf
        // returns -1, the offset becomes 0 and the whole command is parsed. A non-numeric value
        // falls back to 10.
        int commandStart = command.indexOf(" ") + 1;
        try {
            maxSize = Integer.parseInt(command.substring(commandStart));
        } catch (NumberFormatException e) {
            LogUtil.logThrowable(e, "命令错误，command:%s", command);
            maxSize = 10;
        }
    }


    @Override
    public void run() {
        String url = "http://c.hiphotos.baidu.com/zhidao/pic/item/c83d70cf3bc79f3da25bb440b8a1cd11728b2903.jpg";
        LogUtil.withTag(LogUtil.defaultTag).logPlain("需要将图片压缩到的目标大小为%dKb", maxSize);
        ImageLoader.loadBitmapWithFallback(url, maxSize, new BitmapLoadListener() {
            @Override
            public void onBitmapLoaded(IBitmapWrapper bitmapWrapper) {
                // getByteCount is the bitmap's in-memory size in bytes. It is not a file size, so
                // it does not compare directly with the Kb target logged above.
                LogUtil.logFormat("处理后的图片大小为:%d", bitmapWrapper.getBitmap().getByteCount());
                Dialog dialog = new Dialog(activity);
                ImageView imageView = new ImageView(activity);
                dialog.setContentView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                VdsAgent.showDialog(dialog);
                bitmapWrapper.display(imageView);
                activity = null;

            }

            @Override
            public void onLoadFailed(Throwable e) {
                LogUtil.logThrowable(e, "加载图片出错");
                activity = null;
            }
        });
    }
}
