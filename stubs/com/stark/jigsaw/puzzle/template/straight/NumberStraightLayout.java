package com.stark.jigsaw.puzzle.template.straight;

import com.stark.jigsaw.puzzle.PuzzleLayout;

/**
 * Stand-in for the maker's library class
 * com.stark.jigsaw.puzzle.template.straight.NumberStraightLayout (not served): a plain layout of
 * equal rows, each split into equal cells.
 */
public class NumberStraightLayout extends PuzzleLayout {

    public NumberStraightLayout(int pieceCount, int theme) {
        super(theme, straightAreas(pieceCount, theme));
    }
}
