/*
 * Maps a conversation-detail response to a create result that copies the server's error code and
 * text and, on success, carries a conversation bean. The bean is built and saved by
 * ConvDetailFunc.getConvBean and then filled out by PerfectConvUserInfoFunc. A null response
 * yields null.
 */
package com.cydetec.sdk.im.function;

import com.cydetec.common.utils.json.JsonTools;
import com.cydetec.crashhandle.log.Logg;
import com.cydetec.sdk.im.bean.ConvBean;
import com.cydetec.sdk.im.bean.ConvCreateBean;
import com.cydetec.sdk.im.bean.ConvDetailResponse;

import rx.functions.Func1;

public class ConvCreateFunc implements Func1<ConvDetailResponse, ConvCreateBean> {

    private static final String TAG = ConvCreateFunc.class.getSimpleName();

    @Override
    public ConvCreateBean call(ConvDetailResponse convDetailResponse) {
        ConvCreateBean convCreateBean = convDetailResponse == null ? null : new ConvCreateBean();
        if (convDetailResponse != null) {
            convCreateBean.errno = convDetailResponse.errno;
            convCreateBean.error = convDetailResponse.error;
            // Success needs errno 0 and non-null data. Otherwise data stays unset and the whole
            // response is logged as JSON.
            if (convDetailResponse.errno == 0 && convDetailResponse.data != null) {
                ConvBean convBeanResult = new ConvDetailFunc().getConvBean(convDetailResponse.data);
                ConvBean result;
                if (convBeanResult == null) {
                    result = convBeanResult;
                } else {
                    result = new PerfectConvUserInfoFunc().call(convBeanResult);
                }
                convCreateBean.data = result;
            } else {
                Logg.d(TAG, "createConv failed,convDetailResponse=" + JsonTools.toJson(convDetailResponse));
            }
        }
        return convCreateBean;
    }
}
