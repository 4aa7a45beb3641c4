package com.torneza.middlewarelibrary.base;

/**
 * The conversations button for light title bars: dark icon.
 */
public class ChatCapionBlackButtonFragment extends ChatCapionButtonFragment {

    @Override
    protected boolean isDarkByDefault() {
        return true;
    }
}
