package com.stark.imgedit.model;

/**
 * Stand-in for the maker's library class com.stark.imgedit.model.ColorTuneRange (not served): the
 * value range of each tone setting, from getMin() to getMin() + getRange(). Each range holds the
 * neutral start value (brightness 1, saturation 1, contrast 0) at its middle.
 */
public enum ColorTuneRange {
    BRIGHTNESS(0f, 2f),
    SATURATION(0f, 2f),
    CONTRAST(-1f, 2f);

    private final float min;
    private final float range;

    ColorTuneRange(float min, float range) {
        this.min = min;
        this.range = range;
    }

    public float getMin() {
        return min;
    }

    public float getRange() {
        return range;
    }
}
