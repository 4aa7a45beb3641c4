/*
 * Click handler that asks the server for the agent tied to a client id and opens that agent's
 * detail page in a web view. onClick sends an asynchronous GET_CHAT_PERSON request; on success the
 * response is handed to openChatPerson, which converts it to a ChatPersonBean and builds the page
 * URL from its ucid and company phone. Nothing is shown when the request fails or the response
 * lacks a usable ucid.
 */
package com.cydetec.sh.android.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.cydetec.sh.android.net.HttpError;
import com.dev.framework.net.interfaces.IHttpResult;
import com.bean.chat.ChatRequestBean;
import com.bean.chat.ChatResponseBean;
import com.framework.component.config.ServiceConfig;
import com.framework.component.module.base.BaseApplication;
import com.component.views.webview.WebViewBuilder;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.cydetec.sh.android.bean.ChatPersonBean;
import com.cydetec.sh.android.map.common.APICommon;
import com.cydetec.sh.android.utils.StringUtils;
import com.cydetec.sh.android.utils.UIUtils;

class IvIconOnclickListener implements OnClickListener {

    /**
     * Set once per listener, so each icon carries the client id it should look up.
     */
    String clientId;

    IvIconOnclickListener(String clientId) {
        this.clientId = clientId;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        ChatRequestBean chatRequestBean = new ChatRequestBean();
        chatRequestBean.setClientId(clientId);
        // The result arrives later through the IHttpResult callback, so the click itself returns
        // at once.
        BaseApplication.getNetClient().request("GET_CHAT_PERSON",
                APICommon.CHAT_GET_AGENT_INFO, chatRequestBean,
                new IHttpResult() {
                    @Override
                    public void onSuccess(Object o) {
                        // The success payload is cast to ChatResponseBean, so the request must be
                        // configured to yield that type.
                        ChatResponseBean responseBean = (ChatResponseBean) o;
                        openChatPerson(responseBean);
                    }

                    @Override
                    public void onFailed(HttpError httpError) {

                    }
                });
    }

    /**
     * Public so callers with a response already in hand can open the page without a new request.
     */
    public void openChatPerson(ChatResponseBean responseBean) {
        if (null != responseBean) {
            ChatPersonBean chartPerson = responseBean.toChatPersonBean(responseBean.getUser());
            // The page opens only when a person came back and StringUtils reports its ucid as
            // non-empty.
            if(chartPerson != null && !StringUtils.isEmpty(new String[]{chartPerson.ucid})) {
                // Example: with ucid 42 the URL is the base URL followed by
                // jingjiren/detail/42.html?phone= and the comp_phone value, appended as is.
                String url = new StringBuilder(ServiceConfig.getBaseUrl())
                        .append("jingjiren/detail/").append(chartPerson.ucid).append(".html")
                        .append("?phone=")
                        .append(chartPerson.comp_phone)
                        .toString();
                // Uses the application context from UIUtils, since this listener holds no view or
                // activity of its own.
                new WebViewBuilder(UIUtils.getContext()).show(url);
            }
        }
    }
}
