/*
 * Shows images queued for compression, each row with thumbnail, name, original pixel and size
 * text, and a progress bar. The constructor registers uploadListener with the UploadManager
 * singleton. Its callbacks refresh the matching row when a bean changes, and flag the hosting
 * UploadActivity and show a toast once all images are compressed. A row with uploadStatus 2 swaps
 * its bar for the compressed pixel and size text.
 */
package adapter;

import android.view.View;
import android.widget.SeekBar;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.activity.UploadActivity;
import flc.ast.bean.UploadBean;

import hfgl.fpshz.dqsl.R;

import java.util.ArrayList;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.view.RoundImageView;
import manager.UploadManager;

public class UploadAdapter extends StkProviderMultiAdapter<UploadBean> {

    /**
     * Field initializers run before this body, so uploadListener is non-null when it is
     * registered.
     */
    public UploadAdapter() {
        addItemProvider(new UploadProvider());
        // Register for upload progress callbacks, once per listener
        UploadManager manager = UploadManager.getInstance();
        // The manager's listener list is created here if it does not exist yet.
        if (manager.listeners == null) {
            manager.listeners = new ArrayList<>();
        }
        if (!manager.listeners.contains(uploadListener)) {
            manager.listeners.add(uploadListener);
        }
    }

    /**
     * Created together with the adapter; the manager holds it through its listener list.
     */
    public final UploadManager.UploadListener uploadListener = new UploadManager.UploadListener() {
        @Override
        public void onItemChanged(UploadBean uploadBean) {
            try {
                // The bean is located with indexOf, which uses equals on the adapter's data, and
                // notifyItemChanged rebinds only that row. Exceptions are caught and printed, so a
                // failed refresh does not propagate to the manager.
                int index = getData().indexOf(uploadBean);
                notifyItemChanged(index);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Casts the adapter's context to UploadActivity, so this adapter must be displayed inside
        // that activity.
        @Override
        public void onAllCompressed() {
            ((UploadActivity) getContext()).hasCompress = true;
            ToastUtils.showShort(R.string.all_compress_success);
        }
    };

    public class UploadProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_upload;
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, Object o) {
            UploadBean item = (UploadBean) o;
            RoundImageView ivUploadImage = baseViewHolder.getView(R.id.ivUploadImage);
            Glide.with(getContext()).load(item.getPath()).into(ivUploadImage);
            baseViewHolder.setText(R.id.tvUploadName, item.getName());

            String originalDetails = getContext().getString(R.string.original_name2, item.getPixel(), item.getOldSize());
            baseViewHolder.setText(R.id.tvUploadOriginalDetails, originalDetails);
            baseViewHolder.getView(R.id.tvUploadCompressDetails).setSelected(item.isHasDownload());

            SeekBar sbUpload = baseViewHolder.getView(R.id.sbUpload);
            // Views are reset to the in-progress look on every bind before the status is checked,
            // so a recycled row that showed compressed details does not keep them.
            sbUpload.setVisibility(View.VISIBLE);
            baseViewHolder.setGone(R.id.tvUploadCompressDetails, true);

            // Disabled, so the bar only displays uploadProgress and cannot be dragged.
            sbUpload.setEnabled(false);
            sbUpload.setProgress(item.uploadProgress);
            if (item.uploadStatus == 2) {
                sbUpload.setVisibility(View.GONE);
                baseViewHolder.setGone(R.id.tvUploadCompressDetails, false);
                baseViewHolder.setText(R.id.tvUploadCompressDetails, getContext().getString(R.string.compress_name2, item.getPixel(), item.getCompressSize()));
            }
        }
    }
}
