/*
 * Shows ColorBean items as colour swatches. Each row's background is painted from the bean's
 * colour string, and a selector overlay appears only on the selected bean.
 */
package adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.ColorBean;

import hfgl.fpshz.dqsl.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class ColorAdapter extends StkProviderMultiAdapter<ColorBean> {
    public ColorAdapter() {
        super(6);
        addItemProvider(new ColorProvider());
    }

    public class ColorProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_color;
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, Object o) {
            ColorBean item = (ColorBean) o;
            // Color.parseColor accepts forms like "#RRGGBB" and throws IllegalArgumentException on
            // a string it cannot parse, so every bean's colour must be in such a form.
            baseViewHolder.setBackgroundColor(R.id.llColorBg, Color.parseColor(item.getColor()));
            // setVisible switches between visible and invisible, so the overlay keeps its space
            // when hidden.
            baseViewHolder.setVisible(R.id.llColorSelector, item.isSelected());
        }
    }
}
