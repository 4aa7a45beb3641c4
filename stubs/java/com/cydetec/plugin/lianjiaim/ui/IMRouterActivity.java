/*
 * Stand-in (stubs/): the IM plug-in's router screen (it opens the chat, gallery or forward list that the "id"
 * extra names, for the user or conversation in "data"), which this tree does not ship. The host starts it by this
 * name; it shows what it was asked to open (see PluginStandInActivity).
 */
package com.cydetec.plugin.lianjiaim.ui;

import com.cydetec.plugin.PluginStandInActivity;

public class IMRouterActivity extends PluginStandInActivity {
}
