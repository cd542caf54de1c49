package flc.ast.bean;

/**
 * One colour choice, held as a string Color.parseColor accepts (for example "#308DFF").
 */
public class ColorBean {

    private final String color;
    private boolean selected;

    public ColorBean(String color) {
        this.color = color;
    }

    public String getColor() {
        return color;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
