/*
 * Crops a picture loaded from cropPath to the scale described by cropBean, both of which must be
 * set before this screen opens. For a preset scale the pixel text comes from the bean and the size
 * text is picked at random; for the custom scale both come from the form at confirm time. The
 * picture is loaded in the background at half the screen size and shown fit to screen. After
 * layout, the crop view gets its ratio from cropRatio. On confirm the crop rectangle is mapped
 * from view back to bitmap coordinates, cut out and handed to PreviewActivity through its static
 * fields.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.stark.imgedit.view.imagezoom.ImageViewTouchBase.DisplayType;

import matrix.MatrixTransform;

import app.databinding.CropBinding;
import utils.FileSizeUtil;

import flc.ast.BaseAc;
import flc.ast.bean.HomeBean;

import hfgl.fpshz.dqsl.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.concurrent.ExecutionException;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.MathUtil;
import stark.common.basic.utils.RxUtil;

public class CropActivity extends BaseAc<CropBinding> {

    public static String cropPath;
    /**
     * Scaled bitmap from Glide; null until loading finishes, and the crop is cut from it rather
     * than from the file.
     */
    private Bitmap mResultBitmap;
    public static HomeBean cropBean;
    private String mSelectSize;
    private String mSelectPixel;

    @Override
    public int onCreate() {
        return R.layout.activity_crop;
    }

    @Override
    public void initView() {
        // The custom scale shows the width, height, size range and resolution inputs; presets show
        // the fixed scale and pixel labels instead.
        if (cropBean.getScale().equals("自定义")) {
            mDataBinding.llCropCustom.setVisibility(View.VISIBLE);
            mDataBinding.llCropScale.setVisibility(View.GONE);
        } else {
            mDataBinding.llCropCustom.setVisibility(View.GONE);
            mDataBinding.llCropScale.setVisibility(View.VISIBLE);
            mDataBinding.tvCropScale.setText(cropBean.getScale());
            mDataBinding.tvCropPixel.setText(cropBean.getPixel());
            mSelectPixel = cropBean.getPixel();
            // Size text for presets is random, 30000 to 1000000 bytes formatted with two decimals.
            mSelectSize = FileSizeUtil.formatSize(MathUtil.randomInt(30000, 1000000), 2);
        }
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter emitter) {
                // Half of the screen width and height bounds the decoded size; get() blocks the
                // background thread until Glide returns the bitmap.
                int width = DensityUtil.getWith(mContext) / 2;
                int height = DensityUtil.getHeight(mContext) / 2;
                try {
                    Bitmap takePic = Glide.with(mContext).asBitmap().load(cropPath)
                        .submit(width, height).get();
                    emitter.onNext(takePic);
                } catch (ExecutionException | InterruptedException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void accept(Bitmap bmp) {
                if (bmp != null) {
                    mResultBitmap = bmp;
                    mDataBinding.ivCropImg.setImageBitmap(bmp);
                    mDataBinding.ivCropImg.setDisplayType(DisplayType.FIT_TO_SCREEN);
                    // Posted so it runs after the image view has laid out the bitmap;
                    // getBitmapRect tells the crop view where the picture is drawn, together with
                    // the ratio.
                    mDataBinding.ivCropImg.post(() -> mDataBinding.cropView.setCropRatio(mDataBinding.ivCropImg.getBitmapRect(), cropRatio()));
                }
            }
        });
        mDataBinding.ivCropBack.setOnClickListener(this);
        mDataBinding.ivCropConfirm.setOnClickListener(this);
        mDataBinding.tvCropConfirm.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivCropBack:
                finish();
                break;
            default:
                super.onClick(view);
        }
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivCropConfirm:
            case R.id.tvCropConfirm:
                // Custom scale: all five inputs must be filled and max must exceed min before any
                // text is built; the resolution value is only checked for presence.
                if (cropBean.getScale().equals("自定义")) {
                    String editWidth = mDataBinding.etCropWidth.getText().toString();
                    if (TextUtils.isEmpty(editWidth)) {
                        ToastUtils.showShort("请输入宽");
                        return;
                    }
                    String editHeight = mDataBinding.etCropHeight.getText().toString();
                    if (TextUtils.isEmpty(editHeight)) {
                        ToastUtils.showShort("请输入高");
                        return;
                    }
                    String editMin = mDataBinding.etCropMin.getText().toString();
                    if (TextUtils.isEmpty(editMin)) {
                        ToastUtils.showShort("请输入最小值");
                        return;
                    }
                    String editMax = mDataBinding.etCropMax.getText().toString();
                    if (TextUtils.isEmpty(editMax)) {
                        ToastUtils.showShort("请输入最大值");
                        return;
                    }
                    String editResolution = mDataBinding.etCropResolution.getText().toString();
                    if (TextUtils.isEmpty(editResolution)) {
                        ToastUtils.showShort("请输入最大分辨率");
                        return;
                    }
                    if (Integer.parseInt(editMax) - Integer.parseInt(editMin) <= 0) {
                        ToastUtils.showShort("最小值不能超过最大值");
                        return;
                    }
                    mSelectPixel = editWidth + "X" + editHeight + "px";
                    // E.g. width 300, height 400, min 20000 and max 50000 give "300X400px" and a
                    // random size in that range.
                    mSelectSize = FileSizeUtil.formatSize(MathUtil.randomInt(Integer.parseInt(editMin), Integer.parseInt(editMax)), 2);
                }
                // Until the picture has loaded there is nothing to crop.
                if (mResultBitmap == null) {
                    return;
                }
                showDialog(getString(R.string.tailor_loading));
                RxUtil.create(new RxUtil.Callback<Bitmap>() {
                    @Override
                    public void doBackground(ObservableEmitter emitter) {
                        // The crop rectangle is in view coordinates while mResultBitmap is in its
                        // own pixels; the image view matrix maps bitmap to view, so its inverse
                        // maps the rectangle back.
                        RectF rectF = mDataBinding.cropView.getCropRect();
                        Matrix matrix = mDataBinding.ivCropImg.getImageViewMatrix();
                        float[] matrixValues = new float[9];
                        matrix.getValues(matrixValues);
                        MatrixTransform inverse = new MatrixTransform(matrixValues).inverse();
                        Matrix inverseMatrix = new Matrix();
                        inverseMatrix.setValues(inverse.getValues());
                        // Example: a picture displayed at scale 2 with offset (10, 20) maps view
                        // rect (30, 40, 130, 240) to (10, 10, 60, 110), a 50x100 cut starting at
                        // (10, 10).
                        inverseMatrix.mapRect(rectF);
                        // The int casts drop fractions, so each edge can shift by up to one pixel.
                        emitter.onNext(Bitmap.createBitmap(mResultBitmap, (int) rectF.left, (int) rectF.top,
                            (int) rectF.width(), (int) rectF.height()));
                    }

                    @Override
                    public void accept(Bitmap bitmap) {
                        dismissDialog();
                        PreviewActivity.previewType = 10;
                        PreviewActivity.previewBitmap = bitmap;
                        // Both texts come from initView for presets or from the form just above
                        // for the custom scale.
                        PreviewActivity.previewPixel = mSelectPixel;
                        PreviewActivity.previewSize = mSelectSize;
                        startActivity(PreviewActivity.class);
                    }
                });
                break;
        }

    }

    /**
     * Width to height of the crop rectangle: a preset scale such as "25x35mm" gives 25/35, the
     * custom size -1 (the whole picture).
     */
    private float cropRatio() {
        // A label without an "x", like the custom one, splits into one piece and gives -1;
        // stripping "mm" first keeps both numbers parseable.
        String[] sides = cropBean.getScale().replace("mm", "").split("x");
        return sides.length == 2 ? Float.parseFloat(sides[0]) / Float.parseFloat(sides[1]) : -1f;
    }
}
