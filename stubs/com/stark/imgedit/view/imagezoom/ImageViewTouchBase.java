package com.stark.imgedit.view.imagezoom;

/** Stand-in for the maker's ImageViewTouchBase: its display types, named as the served imagezoom ones. */
public final class ImageViewTouchBase {

    private ImageViewTouchBase() {
    }

    public enum DisplayType {
        NONE, FIT_TO_SCREEN, FIT_IF_BIGGER, FIT_HEIGHT, FIT_WIDTH
    }
}
