package com.stark.jigsaw.puzzle.template.slant;

import com.stark.jigsaw.puzzle.PuzzleLayout;

/** Stand-in for the maker's NumberSlantLayout: rectangles in columns, the first ones double (no slants). */
public class NumberSlantLayout extends PuzzleLayout {

    public NumberSlantLayout(int pieceCount, int theme) {
        super(theme, slantAreas(pieceCount, theme));
    }
}
