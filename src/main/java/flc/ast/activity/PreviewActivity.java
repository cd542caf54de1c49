/*
 * Shows a finished picture with its pixel and size texts, and saves it on request. The caller must
 * set the static fields before starting the screen, because initData reads them as the screen
 * opens. Save first asks for storage permission. Once it is granted, it shows a dialog and writes
 * the bitmap as a PNG under StoragePathUtil.getRootPath(). It then copies that file to public
 * storage, and a success toast appears only when both steps return success.
 */
package flc.ast.activity;

import android.Manifest;
import android.graphics.Bitmap;
import android.view.View;

import app.databinding.PreviewBinding;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;

import flc.ast.BaseAc;

import hfgl.fpshz.dqsl.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

import utils.StoragePathUtil;

/**
 * Shows an editing screen's result: the caller sets these statics before starting it. Save writes
 * the picture as a PNG into the app's storage and copies it to the public pictures.
 */
public class PreviewActivity extends BaseAc<PreviewBinding> {

    public static int previewType;
    /**
     * Read twice: by initData for display, and again when Save runs, so it must stay set while the
     * screen is open.
     */
    public static Bitmap previewBitmap;
    public static String previewPixel;
    public static String previewSize;

    @Override
    public int onCreate() {
        return R.layout.activity_preview;
    }

    @Override
    public void initView() {
        mDataBinding.ivPreviewBack.setOnClickListener(this);
        mDataBinding.tvPreviewSave.setOnClickListener(this);
    }

    @Override
    public void initData() {
        mDataBinding.ivPreviewImage.setImageBitmap(previewBitmap);
        mDataBinding.tvPreviewPixel.setText(previewPixel);
        mDataBinding.tvPreviewSize.setText(previewSize);
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivPreviewBack) {
            finish();
        } else if (v.getId() == R.id.tvPreviewSave) {
            // Saving happens only in onGranted, so nothing is written if the permission is
            // refused.
            StkPermissionHelper.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .reqPermissionDesc("图片下载至手机相册，需申请文件存储权限")
                    .callback(new StkPermissionHelper.ACallback() {
                        @Override
                        public void onGranted() {
                            showDialog(getString(R.string.downloading_loading));
                            RxUtil.create(new RxUtil.Callback<Boolean>() {
                                @Override
                                public void doBackground(ObservableEmitter<Boolean> emitter) {
                                    // The current time in milliseconds names the file, so each
                                    // save normally gets a new name in the same folder.
                                    String path = StoragePathUtil.getRootPath() + "/" + System.currentTimeMillis() + ".png";
                                    // The && means the copy to public storage is tried only after
                                    // the PNG was saved, and the emitted value is true only when
                                    // both succeed.
                                    emitter.onNext(ImageUtils.save(previewBitmap, path, Bitmap.CompressFormat.PNG)
                                            && FileP2pUtil.copyPrivateImgToPublic(mContext, path) != null);
                                }

                                @Override
                                public void accept(Boolean saved) {
                                    // The dialog shown before the work is closed whatever the
                                    // outcome, but the toast appears only for a true result.
                                    dismissDialog();
                                    if (saved) {
                                        ToastUtils.showShort(R.string.download_success);
                                    }
                                }
                            });
                        }
                    })
                    .request();
        }
    }
}
