package com.stark.jigsaw.puzzle.template.straight;

import com.stark.jigsaw.puzzle.PuzzleLayout;

/** Stand-in for the maker's NumberStraightLayout: equal rows of equal cells. */
public class NumberStraightLayout extends PuzzleLayout {

    public NumberStraightLayout(int pieceCount, int theme) {
        super(theme, straightAreas(pieceCount, theme));
    }
}
