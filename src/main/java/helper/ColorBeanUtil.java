package helper;

import flc.ast.bean.ColorBean;

import java.util.List;

/**
 * Builds the colour lists of the screens.
 */
public class ColorBeanUtil {

    private ColorBeanUtil() {
    }

    /**
     * Appends a new, unselected ColorBean of the given colour (for example "#308DFF") to list.
     */
    public static void addColor(String color, List<ColorBean> list) {
        list.add(new ColorBean(color));
    }
}
