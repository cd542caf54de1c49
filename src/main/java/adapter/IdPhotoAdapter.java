/*
 * Renders HomeBean entries as image tiles, using the same item_idtification_photo layout and
 * binding as the home grid: one provider, view type 1, and the image set from the bean's icon
 * resource.
 */
package adapter;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.HomeBean;

import hfgl.fpshz.dqsl.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class IdPhotoAdapter extends StkProviderMultiAdapter<HomeBean> {

    public IdPhotoAdapter() {
        addItemProvider(new IdPhotoProvider());
    }

    public class IdPhotoProvider extends BaseItemProvider {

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
            // Only the image is bound, so the bean's other fields have no effect on the row.
            HomeBean item = (HomeBean) o;
            baseViewHolder.setImageResource(R.id.ivIdentificationPhotoImage, item.getHomeIcon());
        }
    }
}
