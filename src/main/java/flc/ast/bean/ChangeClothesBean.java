package flc.ast.bean;

/**
 * One clothes choice of the ID photo screen: the small icon listed and the big image placed as a
 * sticker.
 */
public class ChangeClothesBean {

    private final int clothesSmallIcon;
    private final int clothesBigIcon;
    private boolean selected;

    public ChangeClothesBean(int clothesSmallIcon, int clothesBigIcon) {
        this.clothesSmallIcon = clothesSmallIcon;
        this.clothesBigIcon = clothesBigIcon;
    }

    public int getClothesSmallIcon() {
        return clothesSmallIcon;
    }

    public int getClothesBigIcon() {
        return clothesBigIcon;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
