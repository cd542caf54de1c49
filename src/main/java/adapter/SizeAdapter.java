/*
 * Lists SizeBean presets in the item_make_size layout. Each row shows the name, a detail line
 * built from the scale and pixel text, and a selector view whose selected state mirrors the bean.
 */
package adapter;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.SizeBean;

import hfgl.fpshz.dqsl.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class SizeAdapter extends StkProviderMultiAdapter<SizeBean> {

    public SizeAdapter() {
        super(1);
        addItemProvider(new SizeProvider());
    }

    public class SizeProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_make_size;
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, Object o) {
            SizeBean item = (SizeBean) o;
            baseViewHolder.setText(R.id.tvMakeSizeName, item.getName());
            baseViewHolder.setText(R.id.tvMakeSizeDetails, item.getScale() + "　" + item.getPixel());
            baseViewHolder.getView(R.id.ivMakeSizeSelector).setSelected(item.isSelected());
        }
    }
}
