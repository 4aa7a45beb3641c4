package push.bean;

import com.framework.net.bean.MyBaseRequestBean;

/**
 * Reports a push id so that pushes can be counted.
 */
public class PushAnalysisRequestBean extends MyBaseRequestBean {

    private String client;
    private String type;
    private String pushId;

    public void setClient(String client) {
        this.client = client;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setPushId(String pushId) {
        this.pushId = pushId;
    }
}
