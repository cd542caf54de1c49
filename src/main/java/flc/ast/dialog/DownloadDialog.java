/*
 * Dialog that copies each image in its list to shared storage in the background and shows progress
 * as finished/total. setList must be called before the content view is built, because
 * initContentView loops over the list and starts every copy at once. Each finished copy raises
 * count. The confirm image closes the dialog and notifies the listener only after count equals the
 * list size.
 */
package flc.ast.dialog;

import android.app.Activity;
import android.net.Uri;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.bean.UploadBean;

import hfgl.fpshz.dqsl.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import stark.common.basic.base.BaseEventDialog;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.RxUtil;

import app.databinding.SeekBarItemBaseBinding;

/**
 * 下载弹窗
 */
public class DownloadDialog extends BaseEventDialog<SeekBarItemBaseBinding> implements View.OnClickListener
{
    public interface OnDownloadListener
    {
        void onDownload();
    }

    private OnDownloadListener listener;
    private List<UploadBean> mUploadBeanList;
    /**
     * Number of copies finished so far; it is compared against the full list size in both accept
     * and onClick.
     */
    private int count;

    public DownloadDialog(Activity activity)
    {
        super(activity);
    }

    @Override
    public int getContentLayoutId()
    {
        return R.layout.dialog_download;
    }

    @Override
    public void initContentView(View view)
    {
        count = 0;
        // Starts one background copy per unsaved item, all at once, so copies may finish in any
        // order. The list size is the target for count, which is why UploadActivity passes only
        // unsaved items.
        for (UploadBean uploadBean : mUploadBeanList)
        {
            if (!uploadBean.isHasDownload())
            {
                mContentDataBinding.seekBar.setProgress(0);
                RxUtil.create(new RxUtil.Callback<Uri>()
                {
                    @Override
                    public void doBackground(ObservableEmitter<Uri> emitter)
                    {
                        Uri uri = FileP2pUtil.copyPrivateImgToPublic(getContext(), uploadBean.getCompressPath());
                        emitter.onNext(uri);
                    }

                    @Override
                    public void accept(Uri uri)
                    {
                        count++;
                        // Each finished copy sets the bar to full; the title shows progress, e.g.
                        // "2/3".
                        mContentDataBinding.seekBar.setProgress(100);
                        mContentDataBinding.titleText.setText(count + "/" + mUploadBeanList.size());
                        // When the last copy finishes, the confirm image switches to the done
                        // drawable and a success toast is shown.
                        if (count == mUploadBeanList.size())
                        {
                            mContentDataBinding.imageView.setImageResource(R.drawable.awancxz);
                            ToastUtils.showShort(R.string.download_success);
                        }
                    }
                });
            }
        }
        mContentDataBinding.imageView.setOnClickListener(this);
    }

    public void setList(List<UploadBean> list)
    {
        this.mUploadBeanList = list;
    }

    @Override
    public void onClick(View v)
    {
        if (v.getId() == R.id.ivDownloadConfirm)
        {
            // A tap before every copy has finished only shows a toast, and the dialog stays open.
            if (count != mUploadBeanList.size())
            {
                ToastUtils.showShort(R.string.download_loading_tips);
            }
            else
            {
                dismiss();
                if (listener != null)
                {
                    listener.onDownload();
                }
            }
        }
    }

    public void setListener(OnDownloadListener listener)
    {
        this.listener = listener;
    }
}
