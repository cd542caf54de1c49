/*
 * Lists TailorBean crop ratios in the item_tailor layout, with each row showing scale and pixel
 * text. The selected bean gets the selected_bg3 background and a selected scale label; the others
 * fall back to a light solid colour.
 */
package adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.TailorBean;

import hfgl.fpshz.dqsl.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class TailorAdapter extends StkProviderMultiAdapter<TailorBean> {

    public TailorAdapter() {
        super(1);
        addItemProvider(new TailorProvider());
    }

    public class TailorProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_tailor;
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, Object o) {
            TailorBean item = (TailorBean) o;
            baseViewHolder.setText(R.id.tvTailorScale, item.getScale());
            baseViewHolder.setText(R.id.tvTailorPixel, item.getPixel());
            baseViewHolder.getView(R.id.tvTailorScale).setSelected(item.isSelected());
            // Both branches set the background because rows are recycled. Without the else, a row
            // that once showed the selected drawable would keep it for an unselected item.
            if (item.isSelected()) {
                baseViewHolder.setBackgroundResource(R.id.llTailorBg, R.drawable.selected_bg3);
            } else {
                baseViewHolder.setBackgroundColor(R.id.llTailorBg, Color.parseColor("#F6FBFF"));
            }
        }
    }
}
