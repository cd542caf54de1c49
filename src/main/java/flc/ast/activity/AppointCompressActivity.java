/*
 * Shows a picture from the path in appointCompressPath, which must be set before this screen
 * opens, with its pixel dimensions and file size, then compresses it when the user confirms. The
 * confirm handler checks the minimum and maximum inputs and picks a random size between them. It
 * then compresses the decoded bitmap in the background and hands the result to PreviewActivity
 * through its static fields. Back and again both just close the screen.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;

import app.databinding.AppointCompressBinding;
import utils.BitmapUtil;
import utils.FileInfoUtil;
import utils.FileSizeUtil;

import flc.ast.BaseAc;

import hfgl.fpshz.dqsl.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.MathUtil;
import stark.common.basic.utils.RxUtil;

public class AppointCompressActivity extends BaseAc<AppointCompressBinding> {

    /**
     * Set by the caller before this screen starts; initView reads it both for the Glide display
     * and for decoding.
     */
    public static String appointCompressPath;
    private Bitmap mSelectBitmap;
    private String mSelectPixel;
    private String mSelectSize;

    @Override
    public int onCreate() {
        return R.layout.activity_appoint_compress;
    }

    @Override
    public void initView() {
        Glide.with(mContext).load(appointCompressPath).into(mDataBinding.ivAppointCompressImg);
        // Decoded once and kept as the source for compression; its dimensions give the pixel text,
        // e.g. 1080x1920px.
        mSelectBitmap = BitmapUtil.decodeFile(appointCompressPath);
        mSelectPixel = mSelectBitmap.getWidth() + "x" + mSelectBitmap.getHeight() + "px";
        mSelectSize = FileInfoUtil.getFileSizeText(appointCompressPath);
        mDataBinding.tvAppointCompressOriginal.setText(getString(R.string.original_name, mSelectPixel, mSelectSize));
        mDataBinding.ivAppointCompressBack.setOnClickListener(this);
        mDataBinding.ivAppointCompressAgain.setOnClickListener(this);
        mDataBinding.ivAppointCompressConfirm.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivAppointCompressAgain:
            // Again and back share one branch that closes the screen; other views, including
            // confirm, go to the base class handler.
            case R.id.ivAppointCompressBack:
                finish();
                break;
            default:
                super.onClick(view);
        }
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.ivAppointCompressConfirm) {
            String min = mDataBinding.etAppointCompressMin.getText().toString();
            if (TextUtils.isEmpty(min)) {
                ToastUtils.showShort("请输入最小值");
                return;
            }
            String max = mDataBinding.etAppointCompressMax.getText().toString();
            if (TextUtils.isEmpty(max)) {
                ToastUtils.showShort("请输入最大值");
                return;
            }
            // Equal values are rejected too: min 100 and max 100 give 0, which fails the test and
            // shows the toast.
            if (Integer.parseInt(max) - Integer.parseInt(min) > 0) {
                // The size shown in the preview is this random pick, e.g. somewhere from 100 to
                // 500, not a measurement of the compressed bitmap.
                int randomSize = MathUtil.randomInt(Integer.parseInt(min), Integer.parseInt(max));
                showDialog(getString(R.string.compress_loading));
                RxUtil.create(new RxUtil.Callback<Bitmap>() {
                    @Override
                    public void doBackground(ObservableEmitter emitter) {
                        emitter.onNext(BitmapUtil.toBitmap(BitmapUtil.compressBitmap(mSelectBitmap, 50)));
                    }

                    @Override
                    public void accept(Bitmap bitmap) {
                        dismissDialog();
                        // The static fields are filled before startActivity so the preview screen
                        // has them when it opens; the pixel text stays the original picture's.
                        PreviewActivity.previewType = 14;
                        PreviewActivity.previewPixel = mSelectPixel;
                        PreviewActivity.previewSize = FileSizeUtil.formatSize(randomSize, 2);
                        PreviewActivity.previewBitmap = bitmap;
                        startActivity(PreviewActivity.class);
                    }
                });
            } else {
                ToastUtils.showShort("最小值不能超过最大值");
            }
        }
    }
}
