package com.stark.jigsaw.puzzle.template.slant;

import com.stark.jigsaw.puzzle.PuzzleLayout;

/**
 * Stand-in for the maker's library class com.stark.jigsaw.puzzle.template.slant.NumberSlantLayout
 * (not served): a plain layout of rectangles, no slanted edges. Pieces stand in columns; the first
 * column and the first cell of each column are twice as large as the others, so it never matches
 * a straight layout of the same count.
 */
public class NumberSlantLayout extends PuzzleLayout {

    public NumberSlantLayout(int pieceCount, int theme) {
        super(theme, slantAreas(pieceCount, theme));
    }
}
