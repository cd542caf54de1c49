package com.stark.imgedit.view.imagezoom;

/**
 * Stand-in for the maker's library class com.stark.imgedit.view.imagezoom.ImageViewTouchBase
 * (not served): a plain holder of the display types that {@link ImageViewTouch} accepts. Each
 * constant matches the one of the same name in the served
 * it.sephiroth.android.library.imagezoom.ImageViewTouchBase.DisplayType.
 */
public final class ImageViewTouchBase {

    private ImageViewTouchBase() {
    }

    /** How the picture is fitted into the view when it is set. */
    public enum DisplayType {
        NONE, FIT_TO_SCREEN, FIT_IF_BIGGER, FIT_HEIGHT, FIT_WIDTH
    }
}
