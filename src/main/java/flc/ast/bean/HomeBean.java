package flc.ast.bean;

/**
 * One row of the start screen's lists: its icon, and for a photo size its name, scale
 * (for example "25x35mm") and pixel text (for example "295x413px").
 */
public class HomeBean {

    private final int homeIcon;
    private final String name;
    private final String scale;
    private final String pixel;

    public HomeBean(int homeIcon, String name, String scale, String pixel) {
        this.homeIcon = homeIcon;
        this.name = name;
        this.scale = scale;
        this.pixel = pixel;
    }

    public int getHomeIcon() {
        return homeIcon;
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
}
