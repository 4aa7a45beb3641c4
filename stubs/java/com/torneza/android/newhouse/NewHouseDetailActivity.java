/*
 * Stand-in (stubs/): the new-house plug-in's project detail (cydetec://newhouse/detail, the project in
 * intentData's "id"), which this tree does not ship. The host starts it by this name; it shows what it was asked
 * to open (see PluginStandInActivity).
 */
package com.torneza.android.newhouse;

import com.cydetec.plugin.PluginStandInActivity;

public class NewHouseDetailActivity extends PluginStandInActivity {
}
