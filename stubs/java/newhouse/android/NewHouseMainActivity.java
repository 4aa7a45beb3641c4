/*
 * Stand-in (stubs/): the new-house plug-in's main screen (cydetec://newhouse/list), which this tree does not ship.
 * The host starts it by this name; it shows what it was asked to open (see PluginStandInActivity).
 */
package newhouse.android;

import com.cydetec.plugin.PluginStandInActivity;

public class NewHouseMainActivity extends PluginStandInActivity {
}
