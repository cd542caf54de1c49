/*
 * Shows selected media as rounded thumbnails, loading each SelectMediaEntity's path with Glide
 * into the row's RoundImageView. An StkEmptyProvider is registered before the single picture
 * provider of view type 1.
 */
package adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.picselect.entity.SelectMediaEntity;

import hfgl.fpshz.dqsl.R;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.view.RoundImageView;

public class ResultPicAdapter extends StkProviderMultiAdapter<SelectMediaEntity> {

    public ResultPicAdapter() {
        super(1);
        addItemProvider(new StkEmptyProvider<>(75));
        addItemProvider(new ResultPicProvider());

    }

    public class ResultPicProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_result_pic;
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, Object o) {
            SelectMediaEntity item = (SelectMediaEntity) o;
            RoundImageView ivResultPicImage = baseViewHolder.getView(R.id.ivResultPicImage);
            // Glide is tied to the provider's context, so loads follow its lifecycle. Loading into
            // the view replaces any request still pending from the row's previous item.
            Glide.with(getContext()).load(item.getPath()).into(ivResultPicImage);
        }
    }
}
