/*
 * Parses an encoded map filter string into the options it selects, grouped as price, room and
 * more, using the channel's filter config to find each option's key and display name. The
 * constructor splits the string into tokens, and applyFilters then matches those tokens against
 * the config options to fill the three lists. The getters only read the lists, either joining
 * their keys or choosing a label. A price range is recognised when both a min-prefixed and a
 * max-prefixed token are present, and it becomes one built option whose name is made from the two
 * numbers and a suffix that depends on the channel.
 */
package com.torneza.android.map.util;

import android.text.TextUtils;

import com.torneza.android.R;
import com.torneza.bean.FilterConfigData.CheckFiltersBean;
import com.torneza.bean.FilterConfigData.CheckFiltersBean.MoreBean.MoreOptionsBean;
import com.torneza.bean.FilterConfigData.CheckFiltersBean.PriceBean.RangeBean;
import com.torneza.bean.FilterOptionBean;
import com.torneza.middlewarelibrary.util.CollectionUtils;
import com.torneza.middlewarelibrary.util.Tools;
import com.torneza.middlewarelibrary.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 解析地图筛选条件字符串，得到选中的筛选对象及其描述
 *
 */

public class MapFilterUtil {

    /**
     * Joins the min and max numbers in a range option's name, as in "200-300" followed by the
     * suffix.
     */
    private static final String SEPARATOR = "-";
    /**
     * Read only by getRangeSuffix.
     */
    private int channelType;
    /**
     * Tokens from splitByNumericSegments. Config options are matched by exact equality, and range
     * bounds by prefix.
     */
    List<String> selectedKeys;
    /**
     * May be null; then applyFilters matches nothing and every getter returns null.
     */
    CheckFiltersBean checkFilters;
    /**
     * All three lists start empty and are filled only once, by applyFilters in the constructor.
     */
    List<FilterOptionBean> priceFilters = new ArrayList<>(); //价格选中的筛选对象集合
    List<FilterOptionBean> roomFilters = new ArrayList<>();//房型选中的筛选对象集合
    List<FilterOptionBean> moreFilters = new ArrayList<>();//更多选中的筛选对象集合

    /**
     * @param channelType  渠道 二手房0或租房200
     * @param filterString 地图筛选条件字符串
     * @param checkFilters 根据渠道获取的筛选条件对象，目的是获取价格和房型的描述
     */
    public MapFilterUtil(int channelType, String filterString, CheckFiltersBean checkFilters) {
        this.channelType = channelType;
        // filterString must not be null, because splitByNumericSegments reads its length. The
        // split has to happen before applyFilters reads selectedKeys.
        selectedKeys = splitByNumericSegments(filterString);
        this.checkFilters = checkFilters;
        applyFilters();
    }

    /**
     * Joins the keys in list order with no separator; for example, keys "p1" and "p3" give "p1p3".
     * Returns null, not an empty string, when nothing matched.
     */
    public String getPriceKeys() {
        String priceKeys = null;
        if (CollectionUtils.isNotEmpty(priceFilters)) {
            StringBuilder builder = new StringBuilder();
            for (FilterOptionBean filterBean : priceFilters) {
                builder.append(filterBean.getKey());
            }
            priceKeys = builder.toString();
        }
        return priceKeys;
    }

    /**
     * Joins the keys the same way as getPriceKeys, for the room options.
     */
    public String getRoomKeys() {
        String roomKeys = null;
        if (CollectionUtils.isNotEmpty(roomFilters)) {
            StringBuilder builder = new StringBuilder();
            for (FilterOptionBean filterBean : roomFilters) {
                builder.append(filterBean.getKey());
            }
            roomKeys = builder.toString();
        }
        return roomKeys;
    }

    public String getMoreKeys() {
        String moreKeys = null;
        if (CollectionUtils.isNotEmpty(moreFilters)) {
            StringBuilder builder = new StringBuilder();
            for (FilterOptionBean filterBean : moreFilters) {
                builder.append(filterBean.getKey());
            }
            moreKeys = builder.toString();
        }
        return moreKeys;
    }

    /**
     * One selected option shows its own name, two or more show the generic filter_name string, and
     * none gives null. A matched range counts as one option.
     */
    public String getPriceName() {
        String priceName = null;
        if (CollectionUtils.isNotEmpty(priceFilters)) {
            //只有一个选项
            if (priceFilters.size() == 1) {
                priceName = priceFilters.get(0).getName();
            } else {
                priceName = UIUtils.getString(R.string.filter_name);
            }
        }
        return priceName;
    }

    public String getRoomName() {
        String roomName = null;
        if (CollectionUtils.isNotEmpty(roomFilters)) {
            if (roomFilters.size() == 1) {
                roomName = roomFilters.get(0).getName();
            } else {
                roomName = UIUtils.getString(R.string.filter_name);
            }
        }
        return roomName;
    }

    /**
     * Uses the name of the config's more group, not the name of any option, whenever at least one
     * more option matched.
     */
    public String getMoreName() {
        String moreName = null;
        if (CollectionUtils.isNotEmpty(moreFilters)) {
            moreName = checkFilters.getMore().getName();
        }
        return moreName;
    }

    private void applyFilters() {
        // Matching needs tokens and a config with a more section; if either is missing, all three
        // lists stay empty.
        if (!CollectionUtils.isNotEmpty(selectedKeys) || checkFilters == null || checkFilters.getMore() == null) {
            return;
        }
        //构造价格选中的筛选对象集合
        collectPriceFilters();
        //构造房型选中的筛选对象集合
        collectRoomFilters();
        //构造更多选中的筛选对象集合
        collectMoreFilters();
    }

    private void collectPriceFilters() {
        //获取常规价格筛选信息
        List<FilterOptionBean> bigFactorPriceFilters = checkFilters.getPrice().getOptions();
        // Each regular price option whose key equals a token is added, in config order.
        for (FilterOptionBean filterBean : bigFactorPriceFilters) {
            if (selectedKeys.contains(filterBean.getKey())) {
                priceFilters.add(filterBean);
            }
        }

        //获取区间筛选信息
        RangeBean rangeBean = checkFilters.getPrice().getRange();
        String start = null;
        String end = null;
        // Every token is checked. When several tokens share a prefix, the last one wins, and a
        // token that starts with both prefixes is taken as both start and end.
        for (String key : selectedKeys) {
            if (key.startsWith(rangeBean.getMax().getKey())) {
                end = key;
            }
            if (key.startsWith(rangeBean.getMin().getKey())) {
                start = key;
            }
        }
        // A range is built only from a complete pair. For example, with a min key "a" and a max
        // key "b", the tokens "a200" and "b300" give the key "a200b300" and the name "200-300"
        // plus the suffix. The start always comes first, whatever the token order was.
        if (!TextUtils.isEmpty(start) && !TextUtils.isEmpty(end)) {
            FilterOptionBean filterBean = new FilterOptionBean();
            StringBuilder priceKey = new StringBuilder();
            StringBuilder priceName = new StringBuilder();
            priceKey.append(start).append(end);
            filterBean.setKey(priceKey.toString());
            priceName.append(Tools.removePrefix(start, rangeBean.getMin().getKey())).append(SEPARATOR)
                    .append(Tools.removePrefix(end, rangeBean.getMax().getKey())).append(getRangeSuffix());
            filterBean.setName(priceName.toString());
            priceFilters.add(filterBean);
        }
    }

    private void collectRoomFilters() {
        //获取房型信息
        List<FilterOptionBean> roomFilterBeans = checkFilters.getRoom().getOptions();
        // A room option is selected only when its key exactly equals a token.
        for (FilterOptionBean filterBean : roomFilterBeans) {
            if (selectedKeys.contains(filterBean.getKey())) {
                roomFilters.add(filterBean);
            }
        }
    }

    private void collectMoreFilters() {
        //获取其他更多选项，构造筛选对象；此集合包含筛选key描述信息
        List<MoreOptionsBean> moreOptionsBean = checkFilters.getMore().getOptions();
        // Walks the nested options of each more group; an option is added once for each place it
        // occurs in the config.
        for (MoreOptionsBean bean : moreOptionsBean) {
            List<FilterOptionBean> beans = bean.getOptions();
            for (FilterOptionBean filterBean : beans) {
                if (selectedKeys.contains(filterBean.getKey())) {
                    moreFilters.add(filterBean);
                }
            }
        }
    }

    /**
     * The rent code 200 gets the rent suffix; second-hand and every other code, such as new house
     * code 1, get the second-hand suffix.
     */
    private String getRangeSuffix() {
        String suffix;
        switch (channelType) {
            case MapChannelUtil.ERSHOUFANG_CHANNEL:
                suffix = UIUtils.getString(R.string.filter_ershou_range);
                break;
            case MapChannelUtil.ZUFANG_CHANNEL:
                suffix = UIUtils.getString(R.string.filter_zufang_range);
                break;
            default:
                suffix = UIUtils.getString(R.string.filter_ershou_range);
                break;
        }
        return suffix;
    }

    /**
     * 将字符串在每段数字之后切分 例: "12sha0-2.2qwe" -> ["12", "sha0", "-2.2", "qwe"]
     */
    public static List<String> splitByNumericSegments(String str) {
        // For example, "12sha0-2.2qwe" gives "12", "sha0", "-2.2" and "qwe": each token is
        // optional non-numeric text followed by its run of numbers.
        List<String> result = new ArrayList<>();
        StringBuffer sb = new StringBuffer();
        int length = str.length();
        // True once the current token has reached its numeric part; the next non-numeric character
        // then closes the token.
        boolean isCurWord = false;
        for (int i = 0; i < length; i++) {
            char ch = str.charAt(i);
            // 判断是否是数字
            if ((ch >= '0' && ch <= '9') || ch == '.') {
                isCurWord = true;
            } else if (isCurWord) {
                // The character that closes a token is not lost: the append below makes it the
                // first character of the next token.
                result.add(sb.toString());
                sb = new StringBuffer();
                isCurWord = false;
            }
            sb.append(ch);
        }
        // Adds the last token. An empty input returns an empty list, and a string with no digits
        // comes back as one token.
        if (!sb.toString().isEmpty()) {
            result.add(sb.toString());
        }
        return result;
    }

}
