package com.stark.jigsaw.puzzle;

import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the maker's com.stark.jigsaw.puzzle.PuzzleLayout: splits the unit square into one
 * rectangle per piece; line i of an arrangement holds ROWS[count - 1][theme][i] cells.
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

    /** Equal rows, each split into equal cells. */
    protected static List<RectF> straightAreas(int count, int theme) {
        return split(lines(count, theme), false);
    }

    /** Columns; the first column and each column's first cell count double. */
    protected static List<RectF> slantAreas(int count, int theme) {
        return split(lines(count, theme), true);
    }

    static int themeCount(int count) {
        return count >= 1 && count <= ROWS.length ? ROWS[count - 1].length : 1;
    }

    /** Beyond the table a near-square grid; an unknown theme is theme 0. */
    private static int[] lines(int count, int theme) {
        if (count >= 1 && count <= ROWS.length) {
            int[][] themes = ROWS[count - 1];
            return themes[theme >= 0 && theme < themes.length ? theme : 0];
        }
        int n = Math.max(1, count);
        int perLine = (int) Math.ceil(Math.sqrt(n));
        int[] lines = new int[(n + perLine - 1) / perLine];
        for (int i = 0; i < lines.length; i++) {
            lines[i] = Math.min(perLine, n - i * perLine);
        }
        return lines;
    }

    private static List<RectF> split(int[] lines, boolean slant) {
        List<RectF> areas = new ArrayList<>();
        float[] le = edges(lines.length, slant);
        for (int i = 0; i < lines.length; i++) {
            float[] ce = edges(lines[i], slant);
            for (int j = 0; j < lines[i]; j++) {
                areas.add(slant ? new RectF(le[i], ce[j], le[i + 1], ce[j + 1])
                        : new RectF(ce[j], le[i], ce[j + 1], le[i + 1]));
            }
        }
        return areas;
    }

    /** The n + 1 edges of n parts of [0,1], the first part weighing 2 if doubleFirst. */
    private static float[] edges(int n, boolean doubleFirst) {
        float total = doubleFirst && n > 1 ? n + 1 : n;
        float[] edges = new float[n + 1];
        for (int i = 1; i < n; i++) {
            edges[i] = (doubleFirst && n > 1 ? i + 1 : i) / total;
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
