/*
 * Adds a copy-link action to the share callbacks, for the screenshot share dialog.
 */
package com.torneza.middlewarelibrary.share;

public interface ShareWithCopyLinkListener extends ShareListener{

    /**
     * 复制链接
     */
    void onCopyLinkShare();
}
