package push.bean;

import com.framework.net.bean.MyBaseResponseBean;

/**
 * One page of transaction push messages.
 */
public class PushTransactionMessageResponse extends MyBaseResponseBean {
}
