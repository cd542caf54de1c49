package flc.ast.bean;

/**
 * One print size: its name, scale (for example "25x35mm") and pixel text (for example
 * "295x413px").
 */
public class SizeBean {

    private final String name;
    private final String scale;
    private final String pixel;
    private boolean selected;

    public SizeBean(String name, String scale, String pixel) {
        this.name = name;
        this.scale = scale;
        this.pixel = pixel;
    }

    public String getName() {
        return name;
    }

    public String getScale() {
        return scale;
    }

    public String getPixel() {
        return pixel;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
