package com.stark.picselect.entity;

import java.util.Objects;

/**
 * Stand-in for the maker's com.stark.picselect.entity.SelectMediaEntity: a gallery picture and whether
 * it is checked; equal by path.
 */
public class SelectMediaEntity {

    /** A file path or a content Uri string. */
    private final String path;
    private boolean checked;

    /** uri, the picture's content Uri, is not kept: nothing reads it. */
    public SelectMediaEntity(String path, String uri) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SelectMediaEntity && Objects.equals(path, ((SelectMediaEntity) o).path);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(path);
    }
}
