package flc.ast.activity;

import android.graphics.Bitmap;
import android.view.View;

import app.databinding.PreviewBinding;

import flc.ast.BaseAc;

import hfgl.fpshz.dqsl.R;

/**
 * Shows an editing screen's result: the caller sets these statics before starting it.
 */
public class PreviewActivity extends BaseAc<PreviewBinding> {

    public static int previewType;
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
        }
    }
}
