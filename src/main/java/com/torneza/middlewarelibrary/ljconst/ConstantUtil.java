package com.torneza.middlewarelibrary.ljconst;

/**
 * Shared constants: channels, filter bands, labels and keys.
 */
public class ConstantUtil {

    /** The channels of houses a search or filter belongs to. */
    public enum ChannelId {
        ershoufang("二手房"), xinfang("新房"), zufang("租房"), xiaoqu("小区"), xiaoqu_only("小区"), sold("成交"),
        school("学校"), school_list("学区"), data_channel("数据"), ershoufang_ditie("二手房");

        private final String chineseCharacter;

        ChannelId(String chineseCharacter) {
            this.chineseCharacter = chineseCharacter;
        }

        /** The channel's name as the search screens show it. */
        public String getChineseCharacter() {
            return chineseCharacter;
        }
    }

    /** Upper end of an open band ("over N"). */
    public static final int OPEN_END = 100000;

    /** Text a third-party sign-in hands on to the next step (e.g. an authorization code). */
    public static String cachedText = "";

    /** Settings key telling that the user has set a password. */
    public static final String passwordIsSetKey = "password_is_set";

    /** Labels of the satisfaction scores 1 to 5. */
    public static final String[] satisfactionLabels = {"非常不满意", "不满意", "一般", "满意", "非常满意"};

    /*
     * Filter bands, one row per entry of the matching label array: row 0 is "any" and never read,
     * then [min, max] ranges, the last one open. Total prices in 10,000 yuan (01-19), rents in
     * yuan a month (20-41), areas in square metres (42), floors (51).
     */
    public static final Integer[][] priceBands01 = bands(100, 150, 200, 250, 300, 500, 1000);
    public static final Integer[][] priceBands02 = bands(100, 150, 200, 250, 300, 500, 1000);
    public static final Integer[][] priceBands03 = bands(100, 150, 200, 250, 300, 500, 1000);
    public static final Integer[][] priceBands04 = bands(100, 150, 200, 250, 300, 500, 1000);
    public static final Integer[][] priceBands05 = bands(50, 80, 100, 150, 200, 300, 500);
    public static final Integer[][] priceBands06 = bands(50, 80, 100, 150, 200, 300, 500);
    public static final Integer[][] priceBands07 = bands(50, 80, 100, 150, 200, 300, 500);
    public static final Integer[][] priceBands08 = bands(50, 80, 100, 150, 200, 300, 500);
    public static final Integer[][] priceBands09 = bands(50, 80, 100, 150, 200, 300, 500);
    public static final Integer[][] priceBands10 = bands(50, 80, 100, 150, 200, 300, 500);
    public static final Integer[][] priceBands11 = bands(30, 50, 80, 100, 150, 200, 300);
    public static final Integer[][] priceBands12 = bands(30, 50, 80, 100, 150, 200, 300);
    public static final Integer[][] priceBands13 = bands(50, 80, 100, 150, 200, 300, 500);
    public static final Integer[][] priceBands14 = bands(30, 50, 80, 100, 150, 200, 300);
    public static final Integer[][] priceBands15 = bands(50, 80, 100, 150, 200, 300, 500);
    public static final Integer[][] priceBands16 = bands(30, 50, 80, 100, 150, 200, 300);
    public static final Integer[][] priceBands17 = bands(30, 50, 80, 100, 150, 200, 300);
    public static final Integer[][] priceBands18 = bands(30, 50, 80, 100, 150, 200, 300);
    public static final Integer[][] priceBands19 = bands(30, 50, 80, 100, 150, 200, 300);
    public static final Integer[][] priceBands20 = bands(1000, 2000, 3000, 5000, 8000, 10000);
    public static final Integer[][] priceBands21 = bands(1000, 2000, 3000, 5000, 8000, 10000);
    public static final Integer[][] priceBands22 = bands(1000, 2000, 3000, 5000, 8000, 10000);
    public static final Integer[][] priceBands23 = bands(1000, 2000, 3000, 5000, 8000, 10000);
    public static final Integer[][] priceBands24 = bands(800, 1500, 2000, 3000, 5000);
    public static final Integer[][] priceBands25 = bands(800, 1500, 2000, 3000, 5000);
    public static final Integer[][] priceBands26 = bands(800, 1500, 2000, 3000, 5000);
    public static final Integer[][] priceBands27 = bands(800, 1500, 2000, 3000, 5000);
    public static final Integer[][] priceBands28 = bands(800, 1500, 2000, 3000, 5000);
    public static final Integer[][] priceBands29 = bands(800, 1500, 2000, 3000, 5000);
    public static final Integer[][] priceBands30 = bands(800, 1500, 2000, 3000, 5000);
    public static final Integer[][] priceBands31 = bands(500, 1000, 1500, 2000, 3000);
    public static final Integer[][] priceBands32 = bands(500, 1000, 1500, 2000, 3000);
    public static final Integer[][] priceBands33 = bands(500, 1000, 1500, 2000, 3000);
    public static final Integer[][] priceBands34 = bands(500, 1000, 1500, 2000, 3000);
    public static final Integer[][] priceBands35 = bands(500, 1000, 1500, 2000, 3000);
    public static final Integer[][] priceBands36 = bands(500, 1000, 1500, 2000, 3000);
    public static final Integer[][] priceBands37 = bands(500, 1000, 1500, 2000, 3000);
    public static final Integer[][] priceBands38 = bands(500, 1000, 1500, 2000, 3000);
    public static final Integer[][] priceBands39 = bands(500, 1000, 1500, 2000, 3000);
    public static final Integer[][] priceBands40 = bands(500, 1000, 1500, 2000, 3000);
    public static final Integer[][] priceBands41 = bands(500, 1000, 1500, 2000, 3000);
    public static final Integer[][] priceBands42 = bands(50, 70, 90, 110, 130, 150, 200);
    public static final Integer[][] priceBands51 = bands(6, 12, 18, 30);

    /** Rows {0,0}, {0,e1}, {e1,e2}, ..., {en,OPEN_END}. */
    private static Integer[][] bands(int... edges) {
        Integer[][] rows = new Integer[edges.length + 2][];
        rows[0] = new Integer[]{0, 0};
        int low = 0;
        for (int i = 0; i < edges.length; i++) {
            rows[i + 1] = new Integer[]{low, edges[i]};
            low = edges[i];
        }
        rows[edges.length + 1] = new Integer[]{low, OPEN_END};
        return rows;
    }
}
