/*
 * Keeps only messages whose hidden flag is 0, after letting the custom processor, when one is
 * registered, reset each message's flag.
 */
package com.cydetec.sdk.im.function;

import com.cydetec.common.utils.collect.CollectionUtil;
import com.cydetec.sdk.im.IMManager;
import com.cydetec.sdk.im.db.table.Msg;
import com.cydetec.sdk.im.itf.MsgCustomProcessor;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

/**
 * 消息展示过滤方法，过滤掉隐藏的消息
 *
 */
public class MsgDisplayFilterFunc implements Func1<List<Msg>, List<Msg>> {

    @Override
    public List<Msg> call(List<Msg> list) {
        List<Msg> ret = null;
        // Null or empty input returns null, not an empty list.
        if (CollectionUtil.isNotEmpty(list)) {
            ret = new ArrayList<>(list.size());
            for (Msg msg : list) {
                // The processor's result overwrites each message's stored hidden value, so the
                // input messages are changed as a side effect.
                MsgCustomProcessor msgCustomProcessor = IMManager.getInstance().getMsgCustomProcessor();
                if (msgCustomProcessor != null) {
                    msg.setHidden(msgCustomProcessor.customMsgDisplay(msg));
                }
                if (msg.getHidden() == 0) {
                    ret.add(msg);
                }
            }
        }

        return ret;
    }

}
