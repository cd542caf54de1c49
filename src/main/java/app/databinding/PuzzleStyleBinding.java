/*
 * Binds the puzzle style item layout, which has a single mapped SquarePuzzleView besides its root
 * LinearLayout. mapBindings fills a two-slot array, and slot 1 goes to PuzzleStyleBaseBinding.
 * Construction ends by clearing the root's tag, recording the binding on the root and invalidating
 * it. A rebind only resets dirtyFlags, because nothing is bound from variables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.stark.jigsaw.puzzle.SquarePuzzleView;

import hfgl.fpshz.dqsl.R;

public class PuzzleStyleBinding extends PuzzleStyleBaseBinding {

    /**
     * styleImage takes slot 1, and slot 0 is the root.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.styleImage, 1);
    }

    public long dirtyFlags = -1;

    public PuzzleStyleBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root and the one view with an id listed in viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIds));
    }

    private PuzzleStyleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1, cast to SquarePuzzleView.
        super(bindingComponent, root, 0, (SquarePuzzleView) bindings[1]
        );
        LinearLayout llPuzzleStyle = (LinearLayout) bindings[0];
        // Clears the root's tag once mapping no longer needs it.
        llPuzzleStyle.setTag(null);
        setRootTag(root);
        // Sets dirtyFlags to 1 and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
