package com.talnerio.all.fashionapp.interfaces;

/**
 * Callback for scroll position changes
 */
public interface ScrollViewCallbacks
{
    /**
     * Gets the new vertical scroll offset after each change.
     */
    void onScrollChanged(int y);
}
