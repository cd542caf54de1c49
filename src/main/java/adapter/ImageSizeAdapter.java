/*
 * Lists HomeBean entries in the item_size layout, with each row showing only the bean's icon
 * resource in ivSizeImage. A single provider of view type 1 handles every item.
 */
package adapter;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.HomeBean;

import hfgl.fpshz.dqsl.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class ImageSizeAdapter extends StkProviderMultiAdapter<HomeBean> {

    public ImageSizeAdapter() {
        super(1);
        addItemProvider(new ImageSizeProvider());
    }

    public class ImageSizeProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_size;
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, Object o) {
            // No selection state is bound here, so a row looks the same whatever else the bean
            // holds.
            HomeBean item = (HomeBean) o;
            baseViewHolder.setImageResource(R.id.ivSizeImage, item.getHomeIcon());
        }
    }
}
