package com.stark.jigsaw.puzzle;

import com.stark.jigsaw.puzzle.template.slant.NumberSlantLayout;
import com.stark.jigsaw.puzzle.template.straight.NumberStraightLayout;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the maker's com.stark.jigsaw.puzzle.PuzzleUtils: the layouts for a piece count. */
public class PuzzleUtils {

    /** All straight themes, then all slant themes. */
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

    /** Type 1 is straight, any other slant. */
    public static PuzzleLayout getPuzzleLayout(int type, int count, int theme) {
        return type == 1 ? new NumberStraightLayout(count, theme) : new NumberSlantLayout(count, theme);
    }
}
