package com.stark.jigsaw.puzzle;

import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the maker's library class com.stark.jigsaw.puzzle.PuzzleLayout (not served): a
 * plain layout that splits the unit square [0,1]x[0,1] into rectangular areas, one per piece.
 * The arrangements come from a table of cell counts per line: line i of an arrangement holds
 * ROWS[count - 1][theme][i] cells.
 */
public abstract class PuzzleLayout {

    /** Cells per line, by piece count (1 to 9) and theme. */
    private static final int[][][] ROWS = {
            {{1}},
            {{2}, {1, 1}},
            {{3}, {1, 2}, {2, 1}},
            {{2, 2}, {1, 3}, {3, 1}},
            {{2, 3}, {3, 2}, {1, 2, 2}},
            {{3, 3}, {2, 2, 2}, {1, 2, 3}},
            {{3, 4}, {2, 3, 2}, {3, 1, 3}},
            {{4, 4}, {2, 3, 3}, {3, 2, 3}},
            {{3, 3, 3}, {2, 3, 4}, {4, 1, 4}},
    };

    private final int mTheme;
    private final List<RectF> mAreas;

    protected PuzzleLayout(int theme, List<RectF> areas) {
        mTheme = theme;
        mAreas = Collections.unmodifiableList(areas);
    }

    /** Straight areas: equal rows, each split into equal cells. */
    protected static List<RectF> straightAreas(int count, int theme) {
        return split(lines(count, theme), false, false);
    }

    /** Slant stand-in areas: columns, the first column and each column's first cell doubled. */
    protected static List<RectF> slantAreas(int count, int theme) {
        return split(lines(count, theme), true, true);
    }

    /** The number of themes for this many pieces (one for counts beyond the table). */
    static int themeCount(int count) {
        return count >= 1 && count <= ROWS.length ? ROWS[count - 1].length : 1;
    }

    /**
     * The cells per line for this count and theme. Counts beyond the table get a near-square
     * grid; a theme outside the count's range falls back to theme 0.
     */
    private static int[] lines(int count, int theme) {
        if (count >= 1 && count <= ROWS.length) {
            int[][] themes = ROWS[count - 1];
            return themes[theme >= 0 && theme < themes.length ? theme : 0];
        }
        int n = Math.max(1, count);
        int perLine = (int) Math.ceil(Math.sqrt(n));
        int lineCount = (n + perLine - 1) / perLine;
        int[] lines = new int[lineCount];
        for (int i = 0; i < lineCount; i++) {
            lines[i] = Math.min(perLine, n - i * perLine);
        }
        return lines;
    }

    /**
     * Splits the unit square into lines (rows, or columns when columns is true) and each line into
     * its cells. When uneven, the first line and the first cell of each line get twice the share
     * of the others.
     */
    private static List<RectF> split(int[] lines, boolean columns, boolean uneven) {
        List<RectF> areas = new ArrayList<>();
        float[] lineEdges = edges(lines.length, uneven);
        for (int i = 0; i < lines.length; i++) {
            float[] cellEdges = edges(lines[i], uneven);
            for (int j = 0; j < lines[i]; j++) {
                if (columns) {
                    areas.add(new RectF(lineEdges[i], cellEdges[j], lineEdges[i + 1], cellEdges[j + 1]));
                } else {
                    areas.add(new RectF(cellEdges[j], lineEdges[i], cellEdges[j + 1], lineEdges[i + 1]));
                }
            }
        }
        return areas;
    }

    /** The n + 1 edges of n parts of [0,1]; uneven gives the first part weight 2. */
    private static float[] edges(int n, boolean uneven) {
        float total = (uneven && n > 1) ? n + 1 : n;
        float[] edges = new float[n + 1];
        float pos = 0;
        for (int i = 0; i < n; i++) {
            edges[i] = pos / total;
            pos += (uneven && n > 1 && i == 0) ? 2 : 1;
        }
        edges[n] = 1f;
        return edges;
    }

    public int getTheme() {
        return mTheme;
    }

    /** The areas in unit space, in piece order. */
    public List<RectF> getAreas() {
        return mAreas;
    }

    public int getAreaCount() {
        return mAreas.size();
    }
}
