package newhouse.model.bean;

import java.io.Serializable;

/**
 * A filter tag of the new-house map and lists: its key, value, request key and text.
 */
public class NewHouseFilterTagInfo implements Serializable {

    public String key;
    public String value;
    public String mapKey;
    public String content;
    public String id;

    /**
     * Two tags are the same filter when key, map key and value match.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof NewHouseFilterTagInfo)) {
            return false;
        }
        NewHouseFilterTagInfo other = (NewHouseFilterTagInfo) o;
        return android.text.TextUtils.equals(key, other.key) && android.text.TextUtils.equals(mapKey, other.mapKey)
                && android.text.TextUtils.equals(value, other.value);
    }

    @Override
    public int hashCode() {
        return java.util.Arrays.hashCode(new Object[]{key, mapKey, value});
    }
}
