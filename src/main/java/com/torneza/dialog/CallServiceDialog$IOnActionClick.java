/*
 * Callback pair that a CallServiceDialog uses to report a call tap or a cancel tap.
 */
package com.torneza.dialog;

public interface CallServiceDialog$IOnActionClick {
	public abstract void onCall();

	public abstract void onCancel();
}
