/*
 * Previews StickerBean icons in the item_pic_sticker layout, loading each one through Glide
 * instead of setting the resource directly on the view.
 */
package adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.StickerBean;

import hfgl.fpshz.dqsl.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class StickerPreviewAdapter extends StkProviderMultiAdapter<StickerBean> {

    public StickerPreviewAdapter() {
        super(1);
        addItemProvider(new StickerPreviewProvider());
    }

    public class StickerPreviewProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_pic_sticker;
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, Object o) {
            StickerBean item = (StickerBean) o;
            ImageView ivPicStickerShowImage = baseViewHolder.getView(R.id.ivPicStickerShowImage);
            // asDrawable asks Glide for a Drawable result, so the icon resource id is decoded off
            // the main thread. A recycled row's pending load is replaced when the view is rebound.
            Glide.with(getContext()).asDrawable().load(item.getStickerIcon()).into(ivPicStickerShowImage);
        }
    }
}
