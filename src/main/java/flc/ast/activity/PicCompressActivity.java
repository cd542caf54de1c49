/*
 * Compresses one image file whose path and type are set in static fields before launch. initView
 * decodes the file and shows its pixel and size text in both the original and the result line,
 * with the slider at its top. Each user move of the slider recomputes the scale, the quality rate,
 * even-rounded target dimensions and an estimated size. Confirm does the work in the background
 * and passes the result and the texts to PreviewActivity.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.SeekBar;

import com.bumptech.glide.Glide;

import app.databinding.PicCompressBaseBinding;

import flc.ast.BaseAc;

import hfgl.fpshz.dqsl.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.ProgressConvertUtil;
import stark.common.basic.utils.RxUtil;

import utils.BitmapUtil;
import utils.FileInfoUtil;
import utils.FileSizeUtil;

/**
 * Shows a picked image, lets the user set a rate and scale with a slider, and scales and
 * compresses the decoded bitmap for PreviewActivity.
 */
public class PicCompressActivity extends BaseAc<PicCompressBaseBinding> implements SeekBar.OnSeekBarChangeListener {

    /**
     * Only 12 and 13 change the title texts in initView; the value is passed on as previewType.
     */
    public static int picCompressType;
    /**
     * Glide reads this path for display, BitmapUtil.decodeFile reads it for processing, and
     * FileInfoUtil reads it for the size text and the size estimate.
     */
    public static String picCompressPath;
    private static final int MAX_PROGRESS = 90;//最大进度
    private String mSelectPixel;//选择的像素
    private String mSelectSize;//选择的文件大小
    private float mResolutionScale = 1.f;//分辨率缩放比例
    private int mSelectWidth;//选择的宽
    private int mSelectHeight;//选择的高
    private Bitmap mSelectBitmap;
    /**
     * Quality passed to compressBitmap: 100 until the slider moves, then progress + 10, so 10 to
     * 100.
     */
    private int mRate = 100;

    @Override
    public int onCreate() {
        return R.layout.activity_pic_compress;
    }

    @Override
    public void initView() {
        switch (picCompressType) {
            case 12:
                mDataBinding.titleText.setText(R.string.identification_compress_name);
                mDataBinding.resolvingPowerText.setText(R.string.identification_compress_name);
                break;
            case 13:
                mDataBinding.titleText.setText(R.string.png_compress_name);
                mDataBinding.resolvingPowerText.setText(R.string.png_compress_name2);
                break;
        }
        Glide.with(mContext).load(picCompressPath).into(mDataBinding.imageView);
        // The decoded bitmap is kept for scaling, and the width and height start at its full size,
        // so a confirm without moving the slider keeps the original dimensions.
        mSelectBitmap = BitmapUtil.decodeFile(picCompressPath);
        mSelectWidth = mSelectBitmap.getWidth();
        mSelectHeight = mSelectBitmap.getHeight();
        mSelectPixel = mSelectBitmap.getWidth() + "x" + mSelectBitmap.getHeight() + "px";
        mSelectSize = FileInfoUtil.getFileSizeText(picCompressPath);
        mDataBinding.originalDetailsText.setText(getString(R.string.original_name, mSelectPixel, mSelectSize));
        // Both texts start the same; only the new one changes when the slider moves.
        mDataBinding.newsDetailsText.setText(getString(R.string.compress_name, mSelectPixel, mSelectSize));
        mDataBinding.backButton.setOnClickListener(this);
        mDataBinding.againButton.setOnClickListener(this);
        mDataBinding.confirmButton.setOnClickListener(this);

        mDataBinding.resolvingSeekBar.setMax(MAX_PROGRESS);
        // Starting at 90 matches scale 1 and rate 100; this setProgress call is not from the user,
        // so onProgressChanged returns before recomputing anything.
        mDataBinding.resolvingSeekBar.setProgress(MAX_PROGRESS);
        mDataBinding.resolvingSeekBar.setOnSeekBarChangeListener(this);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (!fromUser) return;
        //0.1是最低0.1倍缩放，1为最高1倍缩放
        mResolutionScale = ProgressConvertUtil.progress2value(progress, 0.1f, 1.f, MAX_PROGRESS);
        // Progress 0 to 90 is shown as 10% to 100%; for example, progress 40 shows "50%" and sets
        // mRate to 50.
        mDataBinding.resolvingPowerText.setText(progress + 10 + "%");
        mRate = progress + 10;
        if (mSelectBitmap == null) {
            return;
        }
        //计算出基于当前缩放比例的图片尺寸，并更新ui
        int width = (int) (mSelectBitmap.getWidth() * mResolutionScale);
        // An odd result is raised by one, so a scaled width of 147 becomes 148.
        if (width % 2 != 0) {
            width += 1;
        }
        int height = (int) (mSelectBitmap.getHeight() * mResolutionScale);
        if (height % 2 != 0) {
            height += 1;
        }
        updateCompressFileSize(width, height);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void initData() {

    }

    private void updateCompressFileSize(int w, int h) {
        // The estimate scales the original file length by mResolutionScale only, not by mRate: a
        // 200000-byte file at scale 0.5 gives 100000 bytes, formatted with 2 decimals.
        long fileLength = (long) (FileInfoUtil.getFileLength(picCompressPath) * mResolutionScale);
        mSelectWidth = w;
        mSelectHeight = h;
        mSelectPixel = w + "x" + h + "px";
        mSelectSize = FileSizeUtil.formatSize(fileLength, 2);
        mDataBinding.newsDetailsText.setText(getString(R.string.compress_name, mSelectPixel, mSelectSize));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The again and back buttons both close the screen.
            case R.id.ivPicCompressAgain:
            case R.id.ivPicCompressBack:
                finish();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivPicCompressConfirm) {
            showDialog(getString(R.string.compress_loading));
            RxUtil.create(new RxUtil.Callback<Bitmap>() {
                @Override
                public void doBackground(ObservableEmitter<Bitmap> emitter) {
                    // Scaling to the chosen size and compression run in doBackground, and accept
                    // receives the result, closes the dialog and starts the preview.
                    byte[] bytes = BitmapUtil.compressBitmap(Bitmap.createScaledBitmap(mSelectBitmap, mSelectWidth, mSelectHeight, true), mRate);
                    // The compressed bytes are decoded back into a bitmap, so the preview shows
                    // the effect of the chosen rate.
                    emitter.onNext(BitmapUtil.toBitmap(bytes));
                }

                @Override
                public void accept(Bitmap resource) {
                    dismissDialog();
                    // The preview gets the type, the pixel and size texts from the last slider
                    // move, and the compressed bitmap.
                    PreviewActivity.previewType = picCompressType;
                    PreviewActivity.previewPixel = mSelectPixel;
                    PreviewActivity.previewSize = mSelectSize;
                    PreviewActivity.previewBitmap = resource;
                    startActivity(PreviewActivity.class);
                }
            });
        }
    }
}
