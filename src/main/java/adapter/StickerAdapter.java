/*
 * Shows StickerBean items as icons in the item_pic_mosaic layout, with a selector overlay visible
 * only on the selected sticker.
 */
package adapter;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.StickerBean;

import hfgl.fpshz.dqsl.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class StickerAdapter extends StkProviderMultiAdapter<StickerBean> {

    public StickerAdapter() {
        super(1);
        addItemProvider(new StickerProvider());
    }

    public class StickerProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_pic_mosaic;
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, Object o) {
            StickerBean item = (StickerBean) o;
            baseViewHolder.setImageResource(R.id.ivPicMosaicImage, item.getStickerIcon());
            // setVisible hides the overlay as invisible rather than gone, so the icon's layout
            // does not shift when the selection changes.
            baseViewHolder.setVisible(R.id.ivPicMosaicSelector, item.isSelected());
        }
    }
}
