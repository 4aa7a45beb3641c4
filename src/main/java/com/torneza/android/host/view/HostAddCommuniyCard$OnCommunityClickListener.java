/*
 * Callback the community card invokes with the id of a tapped community.
 */
package com.torneza.android.host.view;

public interface HostAddCommuniyCard$OnCommunityClickListener
{
    void onCommunityClick(String str);
}
