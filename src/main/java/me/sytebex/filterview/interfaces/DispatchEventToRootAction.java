/*
 * Channel for child views to pass action events and checked-state changes up to a root.
 */
package me.sytebex.filterview.interfaces;

public interface DispatchEventToRootAction {

    void dispatchEvent(final String action, final int eventType, final boolean isClearAction);

    void dispatchCheckedChange(String action,boolean isChecked);

}
