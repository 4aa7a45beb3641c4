package push.request;

import com.framework.net.bean.MyBaseRequestBean;

/**
 * One page of the transaction messages of a user.
 */
public class TransactionRequest extends MyBaseRequestBean {

    private String userId;
    private int offset;
    private int count;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
