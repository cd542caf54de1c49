package stark.common.basic.adaptermutil;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;

import java.util.List;

/**
 * Stand-in for the maker's StkProviderMultiAdapter: a BRVAH provider adapter, all items of type 1; a
 * RecyclerView without layout manager gets a grid of spanCount columns (a list for 1).
 */
public class StkProviderMultiAdapter<T> extends BaseProviderMultiAdapter<T> {

    private final int mSpanCount;

    public StkProviderMultiAdapter() {
        this(1);
    }

    public StkProviderMultiAdapter(int spanCount) {
        mSpanCount = Math.max(1, spanCount);
    }

    @Override
    protected int getItemType(@NonNull List<? extends T> data, int position) {
        return 1;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(mSpanCount > 1
                    ? new GridLayoutManager(recyclerView.getContext(), mSpanCount)
                    : new LinearLayoutManager(recyclerView.getContext()));
        }
        super.onAttachedToRecyclerView(recyclerView);
    }
}
