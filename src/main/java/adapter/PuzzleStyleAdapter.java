/*
 * Shows a row of jigsaw layout previews. Each PuzzleLayout item is drawn into a SquarePuzzleView
 * with inner and outer lines. The row at selectedPosition gets a blue line colour and the others
 * get grey. An StkEmptyProvider is registered alongside the real provider.
 */
package adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.jigsaw.puzzle.PuzzleLayout;
import com.stark.jigsaw.puzzle.SquarePuzzleView;

import hfgl.fpshz.dqsl.R;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class PuzzleStyleAdapter extends StkProviderMultiAdapter<PuzzleLayout> {

    public PuzzleStyleAdapter() {
        super(1);
        addItemProvider(new StkEmptyProvider<>(50));
        addItemProvider(new PuzzleStyleProvider());
    }

    /**
     * Adapter position of the highlighted layout. It starts at 0, so the first row is highlighted
     * until the value changes, and rows only recolour after they are rebound, for example through
     * notifyDataSetChanged.
     */
    public int selectedPosition;


    public class PuzzleStyleProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_style;
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, Object o) {
            PuzzleLayout puzzleLayout = (PuzzleLayout) o;
            SquarePuzzleView styleImage = baseViewHolder.getView(R.id.styleImage);
            styleImage.setNeedDrawLine(true);
            styleImage.setNeedDrawOuterLine(true);
            styleImage.setTouchEnable(false);
            styleImage.setPuzzleLayout(puzzleLayout);
            // The position is compared on each bind, so a row that scrolls back into view takes
            // whichever colour matches the current selectedPosition.
            String color = (selectedPosition == baseViewHolder.getAdapterPosition()) ? "#4368E5" : "#9AA4BB";
            styleImage.setLineColor(Color.parseColor(color));
        }
    }

}
