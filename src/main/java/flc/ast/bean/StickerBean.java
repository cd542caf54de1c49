/*
 * Holds one entry of a sticker list; its icon id is fixed when built, and its selected flag starts
 * false.
 */
package flc.ast.bean;

/**
 * One sticker choice: its drawable resource id.
 */
public class StickerBean {

    private final int stickerIcon;
    private boolean selected;

    public StickerBean(int stickerIcon) {
        this.stickerIcon = stickerIcon;
    }

    public int getStickerIcon() {
        return stickerIcon;
    }

    public boolean isSelected() {
        return selected;
    }
}
