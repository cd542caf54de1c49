/*
 * Grid of pickable pictures in which each SelectMediaEntity thumbnail is loaded by Glide and a tip
 * label shows whether it is checked. The public selectMode picks the label style. In mode 1 the
 * label is numbered by the item's place in MediaSelection.selectedList; in any other mode it is a
 * plain checked or unchecked marker.
 */
package adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.picselect.entity.SelectMediaEntity;

import hfgl.fpshz.dqsl.R;

import selection.MediaSelection;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class SelectPicAdapter extends StkProviderMultiAdapter<SelectMediaEntity> {

    public SelectPicAdapter() {
        super(3);
        addItemProvider(new StkEmptyProvider<>(124));
        addItemProvider(new SelectPicProvider());
    }

    /**
     * Read on every bind, so after changing it the visible rows must be rebound to pick up the new
     * label style.
     */
    public int selectMode;


    public class SelectPicProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_select_pic;
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, Object o) {
            SelectMediaEntity item = (SelectMediaEntity) o;
            ImageView ivSelectPicImg = baseViewHolder.getView(R.id.ivSelectPicImg);
            TextView tvSelectPicCountTips = baseViewHolder.getView(R.id.tvSelectPicCountTips);
            Glide.with(getContext()).load(item.getPath()).into(ivSelectPicImg);
            if (selectMode != 1) {
                tvSelectPicCountTips.setBackgroundResource(R.drawable.label_selector2);
                tvSelectPicCountTips.setSelected(item.isChecked());
            } else {
                // In mode 1 the tip shows the item's position in the selection
                tvSelectPicCountTips.setBackgroundResource(R.drawable.label_selector);
                if (item.isChecked()) {
                    tvSelectPicCountTips.setSelected(true);
                    // indexOf is zero-based, so the first picked picture reads "1" and the third
                    // reads "3". An item that is checked but absent from the list would read "0".
                    tvSelectPicCountTips.setText("" + (MediaSelection.selectedList.indexOf(item) + 1));
                } else {
                    // Both the state and the text are cleared because rows are recycled and would
                    // otherwise keep a previous item's number.
                    tvSelectPicCountTips.setSelected(false);
                    tvSelectPicCountTips.setText("");
                }
            }
        }
    }
}
