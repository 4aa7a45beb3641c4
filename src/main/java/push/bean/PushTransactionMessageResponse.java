/*
 * A paged server response: the messages of one page and a flag for more, read through getters
 * only.
 */
package push.bean;

import com.framework.net.bean.MyBaseResponseBean;
import java.util.List;

/**
 * One page of transaction push messages.
 */
public class PushTransactionMessageResponse extends MyBaseResponseBean {

    private int has_more_data;
    /**
     * Null unless the response set it.
     */
    private List<TransactionPushResultInfo> list;

    public int getHas_more_data() {
        return has_more_data;
    }

    public List<TransactionPushResultInfo> getList() {
        return list;
    }
}
