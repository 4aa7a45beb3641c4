/*
 * Carries the selected filter tags and a refresh flag; the list reference is stored as given, so
 * later changes to it by the sender show through.
 */
package newhouse.event;

import java.util.List;
import newhouse.model.bean.NewHouseFilterTagInfo;

/**
 * Event of the new-house screens.
 */
public class MapFilterSelectedEventBean {

    private List<NewHouseFilterTagInfo> tags;
    private boolean refresh;

    public MapFilterSelectedEventBean(List<NewHouseFilterTagInfo> tags, boolean refresh) {
        this.tags = tags;
        this.refresh = refresh;
    }

    public List<NewHouseFilterTagInfo> getTags() {
        return tags;
    }

    public boolean isRefresh() {
        return refresh;
    }
}
