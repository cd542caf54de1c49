/*
 * Adds one line of typed text onto the image at the static picTextPath. The image loads off the
 * main thread. The user types text and applies it to a movable text sticker with the right-hand
 * button, then picks its colour from a twelve-swatch grid. On confirm, the text is redrawn into a
 * mutable copy of the loaded bitmap, using the inverse of the image view's matrix to map view
 * coordinates to image pixels. The result goes to PreviewActivity through its static fields, and
 * the text sticker and input box are reset.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.stark.imgedit.view.imagezoom.ImageViewTouchBase;

import matrix.MatrixTransform;

import app.databinding.ActivityPicTextBinding;

import adapter.ColorAdapter;

import flc.ast.BaseAc;
import flc.ast.bean.ColorBean;

import hfgl.fpshz.dqsl.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import keyboard.KeyboardListener;

import helper.ColorBeanUtil;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.MathUtil;
import stark.common.basic.utils.RxUtil;

import utils.FileSizeUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class PicTextActivity extends BaseAc<ActivityPicTextBinding> {

    /**
     * Must be set before launch; it is the only image edited here.
     */
    public static String picTextPath;
    private List<ColorBean> mTextBeanList;
    private ColorAdapter mPicTextAdapter;
    /**
     * Index of the highlighted text colour, starting at 0, kept so the next pick can clear it.
     */
    private int tmpPos;
    /**
     * The downscaled loaded picture. It stays null if loading fails or has not finished, and
     * confirm returns early in that case.
     */
    private Bitmap mResultBitmap;

    @Override
    public int onCreate() {
        return R.layout.activity_pic_text;
    }

    @Override
    public void initView() {
        new KeyboardListener(this);
        mTextBeanList = new ArrayList<>();
        tmpPos = 0;
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                // Half the reported screen width and height bounds the decoded size; for example,
                // 1080 by 2340 gives 540 by 1170.
                int maxWidth = DensityUtil.getWith(mContext) / 2;
                int maxHeight = DensityUtil.getHeight(mContext) / 2;
                try {
                    emitter.onNext(Glide.with(mContext)
                            .asBitmap()
                            .load(picTextPath)
                            .submit(maxWidth, maxHeight).get());
                } catch (ExecutionException | InterruptedException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void accept(Bitmap bitmap) {
                if (bitmap != null) {
                    mResultBitmap = bitmap;
                    mDataBinding.ivPicTextImage.setImageBitmap(bitmap);
                    // Fitting to screen with scaling turned off leaves the image matrix as the fit
                    // set it, and that matrix is inverted on confirm.
                    mDataBinding.ivPicTextImage.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
                    mDataBinding.ivPicTextImage.setScaleEnabled(false);
                }
            }
        });

        mDataBinding.ivPicTextBack.setOnClickListener(this);
        mDataBinding.ivPicTextConfirm.setOnClickListener(this);
        mDataBinding.ivPicTextRight.setOnClickListener(this);

        mDataBinding.rvPicTextColor.setLayoutManager(new GridLayoutManager(mContext, 6));
        mPicTextAdapter = new ColorAdapter();
        mDataBinding.rvPicTextColor.setAdapter(mPicTextAdapter);
        mPicTextAdapter.setOnItemClickListener(this);
    }

    /**
     * The same twelve colours as the puzzle border palette. White, the first colour added, is set
     * on the text sticker directly, matching entry tmpPos 0, which is marked selected.
     */
    private void getTextData() {
        ColorBeanUtil.addColor("#FFFFFF", mTextBeanList);
        ColorBeanUtil.addColor("#000000", mTextBeanList);
        ColorBeanUtil.addColor("#308DFF", mTextBeanList);
        ColorBeanUtil.addColor("#F72323", mTextBeanList);
        ColorBeanUtil.addColor("#00E9FF", mTextBeanList);
        ColorBeanUtil.addColor("#CDA163", mTextBeanList);
        ColorBeanUtil.addColor("#BEE29E", mTextBeanList);
        ColorBeanUtil.addColor("#FFDF8D", mTextBeanList);
        ColorBeanUtil.addColor("#4C78FF", mTextBeanList);
        ColorBeanUtil.addColor("#FF6159", mTextBeanList);
        ColorBeanUtil.addColor("#00B8AB", mTextBeanList);
        ColorBeanUtil.addColor("#812A15", mTextBeanList);
        mDataBinding.textStickerView.setTextColor(Color.parseColor("#FFFFFF"));
        mTextBeanList.get(tmpPos).setSelected(true);
        mPicTextAdapter.setList(mTextBeanList);
    }

    @Override
    public void initData() {
        getTextData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivPicTextBack:
                finish();
                break;
            case R.id.ivPicTextRight:
                // Empty input shows a hint and leaves the sticker's current text unchanged.
                String inputTxt = mDataBinding.etPicText.getText().toString();
                if (TextUtils.isEmpty(inputTxt)) {
                    ToastUtils.showShort(R.string.et_text_content_tips);
                    return;
                }
                mDataBinding.textStickerView.setText(inputTxt);
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivPicTextConfirm:
                // Until the picture has loaded there is nothing to draw the text into.
                if (mResultBitmap == null) {
                    return;
                }
                showDialog(getString(R.string.save_loading));
                RxUtil.create(new RxUtil.Callback<Bitmap>() {
                    @Override
                    public void doBackground(ObservableEmitter<Bitmap> emitter) {
                        // This matrix maps bitmap pixels to view coordinates, so its inverse maps
                        // the text sticker's view position into the bitmap.
                        Matrix imageMatrix = mDataBinding.ivPicTextImage.getImageViewMatrix();
                        //创建一个新的bitmap
                        Bitmap result = Bitmap.createBitmap(mResultBitmap).copy(Bitmap.Config.ARGB_8888, true);
                        Canvas canvas = new Canvas(result);
                        float[] matrixValues = new float[9];
                        imageMatrix.getValues(matrixValues);
                        MatrixTransform matrixTransform = new MatrixTransform(matrixValues).inverse();
                        Matrix matrix = new Matrix();
                        matrix.setValues(matrixTransform.getValues());
                        final float[] finalMatrixValues = new float[9];
                        matrix.getValues(finalMatrixValues);
                        // Only translation and scale are read from the inverse, and translation is
                        // cut to whole pixels; other matrix entries are not used.
                        int x = (int) finalMatrixValues[Matrix.MTRANS_X];
                        int y = (int) finalMatrixValues[Matrix.MTRANS_Y];
                        float scaleX = finalMatrixValues[Matrix.MSCALE_X];
                        float scaleY = finalMatrixValues[Matrix.MSCALE_Y];
                        // For example, with the image shown at scale 2 and offset 0,100, the
                        // inverse gives translate 0,-50 and scale 0.5, so text at view point
                        // 100,300 is drawn at pixel 50,100.
                        canvas.save();
                        canvas.translate(x,y);
                        canvas.scale(scaleX, scaleY);
                        // drawText receives the sticker's own position, scale and rotation, so the
                        // text is laid out as placed in view space while the canvas transform
                        // carries it into image space.
                        mDataBinding.textStickerView.drawText(canvas,mDataBinding.textStickerView.layoutX,mDataBinding.textStickerView.layoutY,mDataBinding.textStickerView.scale,mDataBinding.textStickerView.rotateAngle);
                        canvas.restore();
                        emitter.onNext(result);
                    }

                    @Override
                    public void accept(Bitmap bitmap) {
                        // After the text is drawn into the result, the sticker and input box are
                        // reset, so returning to this screen starts with no text over the same
                        // image.
                        mDataBinding.textStickerView.clearTextContent();
                        mDataBinding.textStickerView.resetView();
                        mDataBinding.etPicText.setText("");
                        dismissDialog();
                        // Type 3 marks a text result for PreviewActivity.
                        PreviewActivity.previewType = 3;
                        PreviewActivity.previewBitmap = bitmap;
                        PreviewActivity.previewPixel = bitmap.getWidth() + "x" + bitmap.getHeight() + "px";
                        PreviewActivity.previewSize = FileSizeUtil.formatSize(MathUtil.randomInt(30000, 1000000), 2);
                        startActivity(PreviewActivity.class);
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The old swatch is cleared first so only one stays highlighted; picking the same swatch
        // clears it and marks it again.
        mPicTextAdapter.getItem(tmpPos).setSelected(false);
        mPicTextAdapter.getItem(position).setSelected(true);
        tmpPos = position;
        mPicTextAdapter.notifyDataSetChanged();
        // The chosen colour is applied to the text sticker at once.
        mDataBinding.textStickerView.setTextColor(Color.parseColor(mPicTextAdapter.getItem(position).getColor()));
    }
}
