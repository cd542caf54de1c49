package flc.ast.bean;

/**
 * One crop ratio of the tailor screen: its scale text (for example "4:3"), pixel text and the
 * width to height ratio (-1 for the custom entry).
 */
public class TailorBean {

    private final String scale;
    private final String pixel;
    private final float ratio;
    private boolean selected;

    public TailorBean(String scale, String pixel, float ratio) {
        this.scale = scale;
        this.pixel = pixel;
        this.ratio = ratio;
    }

    public String getScale() {
        return scale;
    }

    public String getPixel() {
        return pixel;
    }

    public float getRatio() {
        return ratio;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
