package com.stark.picselect.entity;

import java.util.Objects;

/**
 * Stand-in for the maker's picture-picker class com.stark.picselect.entity.SelectMediaEntity (not
 * served): one picture of the device's gallery and whether it is checked. Two entities are equal
 * when their paths are, so a selection list finds an entity by path.
 */
public class SelectMediaEntity {

    /** A file path or a content Uri string; either loads in Glide. */
    private String path;
    /** The content Uri string of the picture in MediaStore, if known. */
    private String uri;
    private boolean checked;

    public SelectMediaEntity() {
    }

    public SelectMediaEntity(String path, String uri) {
        this.path = path;
        this.uri = uri;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SelectMediaEntity)) {
            return false;
        }
        return Objects.equals(path, ((SelectMediaEntity) o).path);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(path);
    }
}
