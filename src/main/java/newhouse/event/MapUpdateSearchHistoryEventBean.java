/*
 * Carries filter tags for the map's search history; the list reference is kept exactly as passed,
 * null included.
 */
package newhouse.event;

import java.util.List;
import newhouse.model.bean.NewHouseFilterTagInfo;

/**
 * Event of the new-house screens.
 */
public class MapUpdateSearchHistoryEventBean {

    private List<NewHouseFilterTagInfo> tagInfos;

    public MapUpdateSearchHistoryEventBean(List<NewHouseFilterTagInfo> tagInfos) {
        this.tagInfos = tagInfos;
    }

    public List<NewHouseFilterTagInfo> getTagInfos() {
        return tagInfos;
    }
}
