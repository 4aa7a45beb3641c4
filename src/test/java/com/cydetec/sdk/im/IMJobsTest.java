package com.cydetec.sdk.im;

import com.cydetec.sdk.IM;
import com.cydetec.sdk.im.param.IMParam;
import com.torneza.android.MyApplication;
import com.torneza.android.start.ServedApplication;
import com.torneza.android.start.StartDriver;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = ServedApplication.class)
public class IMJobsTest {

    @BeforeClass
    public static void imServerIsTheStandIn() {
        System.setProperty("cydetec.im.base_url", ServedApplication.server().baseUrl());
    }

    @Test
    public void spike() throws Exception {
        IM.getInstance().initIM(MyApplication.getInstance(), new IMParam("1001", true, 2, "tok-demo-1001", "app", "key", "ua", "dev"));
        StartDriver.run(3000);
        System.out.println("LOG " + ServedApplication.server().requestLog());
        final java.util.List<Object> got = new java.util.ArrayList<>();
        IM.getInstance().fetchConvList(new com.cydetec.sdk.im.callback.CallBackListener<java.util.List<com.cydetec.sdk.im.bean.ConvBean>>() {
            public void onResponse(java.util.List<com.cydetec.sdk.im.bean.ConvBean> v) { for (com.cydetec.sdk.im.bean.ConvBean c : v) got.add(c.convId + ":" + c.name + ":" + (c.latestMsg == null ? null : c.latestMsg.getMsgContent())); }
            public void onError(com.cydetec.sdk.im.exception.IMException e) { got.add(e); }
        });
        StartDriver.run(1000);
        System.out.println("CONVS " + got);
        com.cydetec.sdk.im.db.table.Msg m = new com.cydetec.sdk.im.function.MsgSendWrapper("1001").buildMsg(1, -1, "hello there");
        IM.getInstance().sendMsg(1, m, new com.cydetec.sdk.im.callback.CallBackListener<com.cydetec.sdk.im.db.table.Msg>() {
            public void onResponse(com.cydetec.sdk.im.db.table.Msg v) { got.add("sent " + v.getMsgId() + " " + v.getStatus()); }
            public void onError(com.cydetec.sdk.im.exception.IMException e) { got.add(e); }
        });
        StartDriver.run(1500);
        IM.getInstance().fetchConvMsgList(1, new com.cydetec.sdk.im.callback.CallBackListener<java.util.List<com.cydetec.sdk.im.db.table.Msg>>() {
            public void onResponse(java.util.List<com.cydetec.sdk.im.db.table.Msg> v) { for (com.cydetec.sdk.im.db.table.Msg x : v) got.add(x.getMsgId() + "/" + x.getMsgContent() + "/" + x.getStatus()); }
            public void onError(com.cydetec.sdk.im.exception.IMException e) { got.add(e); }
        });
        StartDriver.run(1000);
        System.out.println("ALL " + got + ServedApplication.server().requestLog());
    }
}
