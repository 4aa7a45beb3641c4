/*
 * Single-method callback the agent adapter uses to close its host dialog.
 */
package com.torneza.android.host.view.dialog;

public interface HostAgentDialog$CallBack {
    void onDismiss();
}
