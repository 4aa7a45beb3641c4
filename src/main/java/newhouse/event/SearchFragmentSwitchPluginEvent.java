/*
 * Holds the same channel id and search text as SearchFragmentSwitchEvent, but as a separate class
 * with identical fields; both values are set once in the constructor and only read afterwards.
 */
package newhouse.event;

import com.torneza.middlewarelibrary.ljconst.ConstantUtil;

/**
 * Switches the search screen to a channel, with the text searched.
 */
public class SearchFragmentSwitchPluginEvent {

    private ConstantUtil.ChannelId channelId;
    private String searchText;

    public SearchFragmentSwitchPluginEvent(ConstantUtil.ChannelId channelId, String searchText) {
        this.channelId = channelId;
        this.searchText = searchText;
    }

    public ConstantUtil.ChannelId getChannelId() {
        return channelId;
    }

    public String getSearchText() {
        return searchText;
    }
}
