/*
 * Adapter callback that closes its owning dialog with dismissAllowingStateLoss when the adapter
 * calls onDismiss.
 */
package com.torneza.android.host.view.dialog;

class HostAgentDialog$1 implements HostAgentDialog$CallBack {
    final HostAgentDialog dialog;
    
    HostAgentDialog$1(HostAgentDialog dialog) {
        super();
        this.dialog = dialog;
    }
    
    @Override
    public void onDismiss() {
        dialog.dismissAllowingStateLoss();
    }
}
