package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.stark.jigsaw.puzzle.SquarePuzzleView;

/**
 * Base for a puzzle style item binding: one square puzzle view showing the layout; the field is
 * final and set once.
 */
public abstract class PuzzleStyleBaseBinding extends ViewDataBinding {

    public final SquarePuzzleView styleImage;

    public PuzzleStyleBaseBinding(Object bindingComponent, View root, int localFieldCount, SquarePuzzleView styleImage) {
        super(bindingComponent, root, localFieldCount);
        this.styleImage = styleImage;
    }

}
