package push.request;

import com.framework.net.bean.MyBaseRequestBean;

/**
 * Paging of the push message requests: offset of the first item and number of items.
 */
public class BasePushRequest extends MyBaseRequestBean {

    private int limit_offset;
    private int limit_count;

    public void setLimit_offset(int limit_offset) {
        this.limit_offset = limit_offset;
    }

    public void setLimit_count(int limit_count) {
        this.limit_count = limit_count;
    }
}
