package com.stark.jigsaw.puzzle;

import com.stark.jigsaw.puzzle.template.slant.NumberSlantLayout;
import com.stark.jigsaw.puzzle.template.straight.NumberStraightLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the maker's library class com.stark.jigsaw.puzzle.PuzzleUtils (not served): hands
 * out the plain layouts for a piece count.
 */
public class PuzzleUtils {

    /** Every layout for this many pieces: all straight themes, then all slant themes. */
    public static List<PuzzleLayout> getPuzzleLayouts(int count) {
        List<PuzzleLayout> layouts = new ArrayList<>();
        int themes = PuzzleLayout.themeCount(count);
        for (int theme = 0; theme < themes; theme++) {
            layouts.add(new NumberStraightLayout(count, theme));
        }
        for (int theme = 0; theme < themes; theme++) {
            layouts.add(new NumberSlantLayout(count, theme));
        }
        return layouts;
    }

    /** One layout: type 1 is straight, any other type (0) slant. */
    public static PuzzleLayout getPuzzleLayout(int type, int count, int theme) {
        if (type == 1) {
            return new NumberStraightLayout(count, theme);
        }
        return new NumberSlantLayout(count, theme);
    }
}
