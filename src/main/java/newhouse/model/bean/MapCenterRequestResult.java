package newhouse.model.bean;

/**
 * The centre the server proposes for a map search.
 */
public class MapCenterRequestResult {

    public String latitude;
    public String longitude;
}
