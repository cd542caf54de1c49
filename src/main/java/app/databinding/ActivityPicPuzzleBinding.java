/*
 * Keeps direct references to the collage screen's nine views so callers need no findViewById. The
 * public constructor has mapBindings walk the view tree once and fill a slot array from the
 * viewIds table. The private one casts each slot into its final field, clears the root's tag,
 * attaches the binding and marks it dirty. invalidateAll, hasPendingBindings and executeBindings
 * share dirtyFlags under the object's own lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.stark.jigsaw.puzzle.PuzzleView;

import hfgl.fpshz.dqsl.R;

/**
 * Binding for the collage screen: the puzzle view, the layout and border tabs with their lines and
 * lists, back and confirm; it declares no variables, so executeBindings only clears the dirty flag.
 */
public class ActivityPicPuzzleBinding extends ViewDataBinding {

    /**
     * Id-to-slot table read by mapBindings; each number must match the index the private
     * constructor casts, and slot 0 is kept for the root.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.ivPicPuzzleBack, 1);
        viewIds.put(R.id.puzzleView, 2);
        viewIds.put(R.id.tvPicPuzzleLayout, 3);
        viewIds.put(R.id.tvPicPuzzleFrame, 4);
        viewIds.put(R.id.picPuzzleLayoutLine, 5);
        viewIds.put(R.id.picPuzzleFrameLine, 6);
        viewIds.put(R.id.rvPicPuzzleStyle, 7);
        viewIds.put(R.id.rvPicPuzzleColor, 8);
        viewIds.put(R.id.ivPicPuzzleConfirm, 9);
    }

    public final ImageView ivPicPuzzleBack;

    public final PuzzleView puzzleView;

    public final TextView tvPicPuzzleLayout;

    public final TextView tvPicPuzzleFrame;

    public final View picPuzzleLayoutLine;

    public final View picPuzzleFrameLine;

    public final RecyclerView rvPicPuzzleStyle;

    public final RecyclerView rvPicPuzzleColor;

    public final ImageView ivPicPuzzleConfirm;

    /**
     * -1 sets every bit; the constructor's invalidateAll narrows it to 0x1, and only
     * executeBindings brings it to 0.
     */
    public long dirtyFlags = -1;

    public ActivityPicPuzzleBinding(DataBindingComponent bindingComponent, View root) {
        // Size 10 is the root in slot 0 plus 9 mapped ids in slots 1 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, viewIds));
    }

    private ActivityPicPuzzleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable is watched, which is why onFieldChange can only
        // answer false.
        super(bindingComponent, root, 0);
        // A slot stays null when its id is missing from the inflated tree, leaving the field null;
        // a view of another class at that id throws ClassCastException here.
        this.ivPicPuzzleBack = (ImageView) bindings[1];
        this.puzzleView = (PuzzleView) bindings[2];
        this.tvPicPuzzleLayout = (TextView) bindings[3];
        this.tvPicPuzzleFrame = (TextView) bindings[4];
        this.picPuzzleLayoutLine = (View) bindings[5];
        this.picPuzzleFrameLine = (View) bindings[6];
        this.rvPicPuzzleStyle = (RecyclerView) bindings[7];
        this.rvPicPuzzleColor = (RecyclerView) bindings[8];
        this.ivPicPuzzleConfirm = (ImageView) bindings[9];
        LinearLayout llPicPuzzle = (LinearLayout) bindings[0];
        llPicPuzzle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1;
        }
        // Schedules executeBindings for later instead of running it now, so several invalidations
        // in a row cost one pass.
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
            // With no expressions to evaluate, resetting the flag is the whole rebind;
            // hasPendingBindings is then false until the next invalidateAll.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
