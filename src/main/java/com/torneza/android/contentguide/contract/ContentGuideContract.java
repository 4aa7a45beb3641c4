/*
 * An empty class whose name groups the separate Presenter and View contract interfaces.
 */
package com.torneza.android.contentguide.contract;

public class ContentGuideContract {
}
