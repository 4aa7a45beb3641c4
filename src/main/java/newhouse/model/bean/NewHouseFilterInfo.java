package newhouse.model.bean;

/**
 * New-house data.
 */
public class NewHouseFilterInfo {
}
