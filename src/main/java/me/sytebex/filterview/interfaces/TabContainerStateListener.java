/*
 * Told a tab's position when that tab becomes selected or unselected.
 */
package me.sytebex.filterview.interfaces;

public interface TabContainerStateListener {
    void onTabSelected(int position);

    void onTabUnselected(int position);
}
