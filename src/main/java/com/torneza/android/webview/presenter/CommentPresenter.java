/*
 * Drives a native comment box opened from a web page and reports back to that page. It reads
 * limits and draft from the held JsCommentParams, posts the text through the content API with the
 * current city id, and answers the page by calling its named JavaScript callback through
 * view.loadUrl with a status flag and an escaped, single-quoted string. setParams swaps the params
 * object that all later reads and callbacks use.
 */
package com.torneza.android.webview.presenter;

import com.google.gson.JsonObject;
import com.torneza.android.common.content.net.ContentApiService;
import com.torneza.android.webview.contract.CommentContract;
import com.torneza.android.webview.model.JsCommentModel;
import com.torneza.android.webview.model.JsCommentParams;
import com.torneza.middlewarelibrary.config.CityConfigCacheHelper;
import com.torneza.middlewarelibrary.net.Service.APIService;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import com.torneza.middlewarelibrary.net.callback.LinkCallbackAdapter;
import com.torneza.middlewarelibrary.util.JsonUtil;
import com.torneza.util.ToastUtil;

import retrofit2.Response;

public class CommentPresenter implements CommentContract.Presenter {
    CommentContract.View view;
    JsCommentParams params;

    public CommentPresenter(CommentContract.View view, JsCommentParams params) {
        this.view = view;
        this.params = params;
    }

    @Override
    public void setParams(JsCommentParams params) {
        this.params = params;
    }

    @Override
    public int getMinLength() {
        return params.getMinLength();
    }

    @Override
    public int getMaxLength() {
        return params.getMaxLength();
    }

    @Override
    public String getDraft(){
        return params.getDraft();
    }

    @Override
    public int getDraftLength(){
        String draft = params.getDraft();
        return draft == null ? 0 : draft.length();
    }

    @Override
    public void sendCallbackResult(String dataJson) {
        // Builds javascript:name(0, 'escaped'); e.g. callback done and data {"a":1} give
        // javascript:done(0, '{"a":1}').
        String callback = "javascript:" + params.getCallback() + "(" + 0 + ", " + "'"+escapeJs(dataJson)+"'" + ")";
        view.loadUrl(callback);
    }

    @Override
    public void postComment2(final String content) {
        APIService.createService(ContentApiService.class)
                .postComment(params.getCommentTarget(), content, CityConfigCacheHelper.getInstance().getCurrentCityId(), params.getCommentType())
                .enqueue(new LinkCallbackAdapter() {
                    @Override
                    public void onResponse(Object responseData, Response response, Throwable error) {
                        BaseResultDataInfo<JsonObject> data = (BaseResultDataInfo<JsonObject>) responseData;
                        super.onResponse(data, response, error);
                        String callback;
                        // Success needs a non-null result with errno 0; the page then gets status
                        // 1 and the JSON of a JsCommentModel built from the returned comment_id
                        // and the sent text.
                        if (data!=null&&data.getErrno()==0) {
                            String id = data.getData().get("comment_id").getAsString();
                            JsCommentModel jsCommentModel = new JsCommentModel(id, content);
                            callback = "javascript:" + params.getCallback() + "(" + 1 + ", " + "'"+ escapeJs(JsonUtil.toJson(jsCommentModel))+"'" + ")";

                        }else{
                            // With no result at all no toast is shown, but the page is still
                            // called back.
                            if (data != null) {
                                ToastUtil.showErrorCode(data.getErrno());
                            }
                            // On failure the page gets status 0 with the text the user typed,
                            // escaped the same way as the success payload.
                            callback = "javascript:" + params.getCallback() + "(" + 0 + ", " + "'"+escapeJs(content)+"'" + ")";
                        }
                        view.loadUrl(callback);
                    }
                });
    }

    // Escapes a value for use inside a single-quoted JavaScript string literal.
    private static String escapeJs(String value) {
        if (value == null) {
            return null;
        }
        // Backslashes are doubled first so the backslashes added by the later replacements are not
        // doubled again; e.g. it's becomes it\'s, and line breaks and U+2028/U+2029 become escape
        // sequences so the literal stays on one line.
        return value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r")
                .replace("\u2028", "\\u2028").replace("\u2029", "\\u2029");
    }
}
