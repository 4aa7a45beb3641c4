/*
 * One message's title, text, long-valued date and link; it has getters only, so code here never
 * changes its fields.
 */
package push.bean;

/**
 * A transaction push message.
 */
public class TransactionPushResultInfo {

    private String title;
    private String content;
    private long date;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public long getDate() {
        return date;
    }

    public String getUrl() {
        return url;
    }
}
