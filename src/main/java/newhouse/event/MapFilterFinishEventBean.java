package newhouse.event;

import java.util.List;
import newhouse.model.bean.NewHouseFilterTagInfo;

/**
 * Event of the new-house screens.
 */
public class MapFilterFinishEventBean {

    public String options;
    public List<NewHouseFilterTagInfo> mMapConditionTags;
}
