/*
 * Request parameters for system push messages: a type code held as a String and a read type. The
 * read type defaults to NORMAL_READ unless setReadType is called.
 */
package push.request;

public class PushSystemMessageRequest extends BasePushRequest {

    /**
     * Type codes for setType, held as Strings.
     */
    public static final String SEARCH_SUBSCRIBE = "6";
    public static final String SELECTED = "5";
    public static final String HOUSES = "1";
    public static final String PROPERTY = "2";

    public static final int PUSH_READ = 1;
    public static final int NORMAL_READ = 2;

    private String type;
    /**
     * Requests use NORMAL_READ until setReadType changes it.
     */
    private int readType = NORMAL_READ;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getReadType() {
        return readType;
    }

    public void setReadType(int readType) {
        this.readType = readType;
    }
}
