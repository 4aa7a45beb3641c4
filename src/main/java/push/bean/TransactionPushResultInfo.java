package push.bean;

/**
 * A transaction push message.
 */
public class TransactionPushResultInfo {
}
