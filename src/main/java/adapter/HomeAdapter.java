/*
 * Displays HomeBean items as image tiles in the item_idtification_photo layout. One provider of
 * view type 1 sets each tile's image from the bean's icon resource id.
 */
package adapter;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.HomeBean;

import hfgl.fpshz.dqsl.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class HomeAdapter extends StkProviderMultiAdapter<HomeBean> {

    public HomeAdapter() {
        addItemProvider(new HomeProvider());
    }

    public class HomeProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_idtification_photo;
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, Object o) {
            // getHomeIcon must return a drawable resource id, because setImageResource loads it
            // from the app's resources, not from a file path.
            HomeBean item = (HomeBean) o;
            baseViewHolder.setImageResource(R.id.ivIdentificationPhotoImage, item.getHomeIcon());
        }
    }
}
