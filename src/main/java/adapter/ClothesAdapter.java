/*
 * Binds ChangeClothesBean items to one row layout through a single provider of view type 1. Each
 * row shows the bean's small icon and marks the selector view selected when the bean is flagged.
 */
package adapter;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.ChangeClothesBean;

import hfgl.fpshz.dqsl.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class ClothesAdapter extends StkProviderMultiAdapter<ChangeClothesBean> {

    public ClothesAdapter() {
        super(1);
        addItemProvider(new ClothesProvider());
    }

    public class ClothesProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_clothes;
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, Object o) {
            // The selected flag is reapplied on every bind, so a recycled row never keeps another
            // item's state.
            ChangeClothesBean item = (ChangeClothesBean) o;
            baseViewHolder.setImageResource(R.id.ivClothesImage, item.getClothesSmallIcon());
            baseViewHolder.getView(R.id.ivClothesSelector).setSelected(item.isSelected());
        }
    }
}
