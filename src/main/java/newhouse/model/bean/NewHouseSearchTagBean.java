package newhouse.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A saved new-house map search (a search history row, as JSON): its filter tags and its filter
 * info.
 */
public class NewHouseSearchTagBean implements Serializable {
    public List<NewHouseFilterTagInfo> tagInfos;
    public NewHouseFilterInfo mFilterinfo;
}
