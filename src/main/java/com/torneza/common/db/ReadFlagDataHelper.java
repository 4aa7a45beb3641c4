/*
 * Records which list items the user has read and colours text views to show read state. postRecord
 * queues a message onto a dedicated background thread. That thread's handler unpacks the message
 * and inserts a row holding only the item's id, so database writes stay off the caller's thread.
 * Records are written in the order they were posted.
 */
package com.torneza.common.db;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.widget.TextView;

import com.torneza.android.MyApplication;
import com.torneza.android.R;
import com.torneza.common.db.bean.ReadItemBean;
import com.torneza.common.db.bean.ReadRecodable;
import com.torneza.common.db.store.ReadTableStore;
import com.torneza.middlewarelibrary.util.ViewUtil;

import java.sql.SQLException;

/**
 * 已读标记帮助类
 */
public class ReadFlagDataHelper {

    private static ReadFlagDataHelper instance;
    private HandlerThread handlerThread;
    private final Handler handler;

    private Context context;
    private ReadTableStore store;

    private ReadFlagDataHelper(Context context) {
        this.context = context;
        store = new ReadTableStore(context);

        // The thread is started before its looper is asked for. HandlerThread.getLooper waits
        // until the looper exists. The thread is never quit, so it lives as long as the instance.
        handlerThread = new HandlerThread("ItemClickHelper");
        handlerThread.start();
        handler = new ReadHandler(getWorkerLooper());
    }

    public Looper getWorkerLooper() {
        return handlerThread.getLooper();
    }

    public static ReadFlagDataHelper getInstance() {
        if (instance == null) {
            synchronized (ReadFlagDataHelper.class) {
                if (instance == null)
                    instance = new ReadFlagDataHelper(MyApplication.getInstance());
            }
        }
        return instance;
    }

    /**
     * 保存已读记录
     */
    final void insertRecord(ReadRecodable readRecodable) {
        ReadItemBean readItemBean = new ReadItemBean();
        // Only the id is copied. An insert failure is printed and the record is dropped.
        readItemBean.id = readRecodable.getId();
        try {
            store.insert(readItemBean);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    private class ReadHandler extends Handler {

        public ReadHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {

            ReadRecodable readRecodable;

            // Only INSERT_DATAS is handled. Other what codes fall through to the base handler.
            switch (msg.what) {

                case ReadMessageType.INSERT_DATAS:
                    readRecodable = (ReadRecodable) msg.obj;
                    insertRecord(readRecodable);
                    break;
            }
            super.handleMessage(msg);
        }
    }

    public void postRecord(ReadRecodable recodable) {
        // obtainMessage takes a pooled message carrying the type and the record. The handler runs
        // insertRecord on the worker looper.
        handler.sendMessage(handler.obtainMessage(ReadMessageType.INSERT_DATAS, recodable));
    }

    /**
     * 应用已读后的颜色
     */
    public void applyReadColor(boolean read, TextView... viewLists) {
        // An empty varargs array does nothing. Every view gets the same colour.
        for (TextView textView : viewLists) {
            // Read items get read_flag_font_color and unread ones gray8, resolved against the
            // application context.
            textView.setTextColor(ViewUtil.getColor(context, read ? R.color.read_flag_font_color : R.color.gray8));
        }
    }

    private static class ReadMessageType {
        private static final int INSERT_DATAS = 1;
    }

}
