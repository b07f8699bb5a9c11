package com.talnerio.all.fashionapp.interfaces;

/**
 * Listener for clicks on a drawable of a view
 */
public interface DrawableClickListener
{
    /**
     * The four sides a compound drawable can sit on, reported through onClick.
     */
    enum DrawablePosition {TOP, BOTTOM, LEFT, RIGHT}

    /**
     * It provided with the position of the clicked drawable
     *
     * @param position position of the clicked drawable
     */
    void onClick(DrawablePosition position);
}
