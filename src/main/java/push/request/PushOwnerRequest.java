/*
 * A request body for one page, counted by page number and size rather than the offset and count
 * TransactionRequest uses.
 */
package push.request;

import com.framework.net.bean.MyBaseRequestBean;

/**
 * One page of the owner messages of a user.
 */
public class PushOwnerRequest extends MyBaseRequestBean {

    private String userId;
    private int pageNo;
    private int pageSize;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
