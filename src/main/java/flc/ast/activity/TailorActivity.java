/*
 * Crops the static tailorBitmap to a preset aspect ratio, or records a custom pixel and size
 * choice, and sends the crop to PreviewActivity. The picture is decoded in the background at half
 * screen size into mResultBitmap, which becomes the crop source. A horizontal list of TailorBean
 * entries drives the crop frame's ratio; tmpPos tracks the selected entry and starts at 1, the 1:1
 * preset. mSelectPixel and mSelectSize travel with the crop to PreviewActivity on confirm. The
 * make action instead sends the original tailorBitmap to ScanImageActivity with type 8.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.TailorAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.stark.imgedit.view.imagezoom.ImageViewTouchBase.DisplayType;

import app.databinding.CropBaseBinding;

import flc.ast.BaseAc;
import flc.ast.bean.TailorBean;
import flc.ast.dialog.CustomSizeDialog;

import hfgl.fpshz.dqsl.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import matrix.MatrixTransform;

import com.chad.library.adapter.base.BaseQuickAdapter;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.MathUtil;
import stark.common.basic.utils.RxUtil;

import utils.FileSizeUtil;

public class TailorActivity extends BaseAc<CropBaseBinding> {

    public static Bitmap tailorBitmap;
    /**
     * Index of the highlighted preset; entry 0 is never stored here, because clicks on it open a
     * dialog.
     */
    public int tmpPos;
    public TailorAdapter mTailorAdapter;
    private List<TailorBean> mTailorBeanList;
    public String mSelectPixel;
    public String mSelectSize;
    /**
     * Downscaled decode of tailorBitmap; crop coordinates are pixels of this bitmap, not of
     * tailorBitmap.
     */
    private Bitmap mResultBitmap;

    @Override
    public int onCreate() {
        return R.layout.activity_tailor;
    }

    @Override
    public void initView() {
        mTailorBeanList = new ArrayList<>();
        tmpPos = 1;
        mSelectPixel = "";
        mSelectSize = "";

        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                int width = DensityUtil.getWith(mContext) / 2;
                int height = DensityUtil.getHeight(mContext) / 2;
                try {
                    emitter.onNext(Glide.with(mContext).asBitmap().load(tailorBitmap).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)).submit(width, height).get());
                } catch (ExecutionException | InterruptedException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void accept(Bitmap bitmap) {
                if (null != bitmap) {
                    mResultBitmap = bitmap;
                    mDataBinding.imageView.setImageBitmap(bitmap);
                    mDataBinding.imageView.setDisplayType(DisplayType.FIT_TO_SCREEN);
                    // With scaling off, the image matrix stays at the fitted layout, which keeps
                    // the crop mapping consistent.
                    mDataBinding.imageView.setScaleEnabled(false);
                    // Posted so getBitmapRect reflects the laid-out image; the crop starts at the
                    // preselected ratio.
                    mDataBinding.imageView.post(() -> {
                        mDataBinding.cropView.setCropRatio(mDataBinding.imageView.getBitmapRect(), mTailorBeanList.get(tmpPos).getRatio());
                    });
                }
            }
        });

        mDataBinding.confirmLabel.setOnClickListener(this);
        mDataBinding.confirmIcon.setOnClickListener(this);
        mDataBinding.backIcon.setOnClickListener(this);
        mDataBinding.resultList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        mTailorAdapter = new TailorAdapter();
        mDataBinding.resultList.setAdapter(mTailorAdapter);
        mTailorAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        getSizeData();
    }

    private void getSizeData() {
        // Entry 0 is the custom option, whose ratio of -1 is never applied to the crop frame; the
        // others carry width divided by height, for example 16f / 9 is about 1.78.
        mTailorBeanList.add(new TailorBean("自定义", "设置像素/文件大小", -1f));
        mTailorBeanList.add(new TailorBean("1:1", "600X600px", 1f));
        mTailorBeanList.add(new TailorBean("4:3", "800X600px", 1f * 4 / 3));
        mTailorBeanList.add(new TailorBean("3:4", "600X800px", 3f / 4));
        mTailorBeanList.add(new TailorBean("16:9", "1280X720px", 16f / 9));
        mTailorBeanList.add(new TailorBean("9:16", "720X1280px", 9f / 16));
        // Matches the default tmpPos of 1, so the list opens with the 1:1 entry highlighted.
        mTailorBeanList.get(tmpPos).setSelected(true);
        mSelectPixel = mTailorBeanList.get(tmpPos).getPixel();
        mSelectSize = FileSizeUtil.formatSize(MathUtil.randomInt(30000, 1000000), 2);
        mTailorAdapter.setList(mTailorBeanList);
    }

    @Override
    public void onClick(View v) {
        // Other ids are passed to the base class handler.
        if (v.getId() == R.id.ivTailorBack) {
            finish();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivTailorConfirm:
                // Until the picture has loaded there is nothing to crop.
                if (mResultBitmap == null) {
                    return;
                }
                showDialog(getString(R.string.tailor_loading));
                RxUtil.create(new RxUtil.Callback<Bitmap>() {
                    @Override
                    public void accept(Bitmap bitmap) {
                        dismissDialog();
                        PreviewActivity.previewType = 9;
                        PreviewActivity.previewBitmap = bitmap;
                        PreviewActivity.previewPixel = mSelectPixel;
                        PreviewActivity.previewSize = mSelectSize;
                        startActivity(PreviewActivity.class);
                    }

                    @Override
                    public void doBackground(ObservableEmitter<Bitmap> emitter) {
                        // The view-space crop rectangle is mapped through the inverse image
                        // matrix to pixel coordinates in mResultBitmap. The int casts then
                        // truncate, so left 10.7 becomes 10. Bitmap.createBitmap throws if the
                        // region leaves the bitmap or has zero width or height.
                        RectF cropRect = mDataBinding.cropView.getCropRect();
                        // The matrix's nine values are inverted to map view coordinates back to
                        // bitmap coordinates.
                        Matrix imageViewMatrix = mDataBinding.imageView.getImageViewMatrix();
                        float[] values = new float[9];
                        imageViewMatrix.getValues(values);
                        MatrixTransform transform = new MatrixTransform(values).inverse();
                        Matrix matrix = new Matrix();
                        matrix.setValues(transform.getValues());
                        matrix.mapRect(cropRect);
                        Bitmap cropBmp = Bitmap.createBitmap(mResultBitmap, (int) cropRect.left, (int) cropRect.top, (int) cropRect.width(), (int) cropRect.height());
                        emitter.onNext(cropBmp);
                    }
                });
                break;
            case R.id.ivTailorMake:
                // Type 8 makes ScanImageActivity forward its segmentation result to MakeActivity.
                ScanImageActivity.scanImageType = 8;
                ScanImageActivity.scanImageBitmap = tailorBitmap;
                startActivity(ScanImageActivity.class);
                break;
        }
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        TailorBean bean = mTailorAdapter.getItem(position);
        // The custom entry never changes the selection or the crop frame; its dialog listener only
        // replaces the pixel and size strings used on confirm.
        if (position == 0) {
            CustomSizeDialog dialog = new CustomSizeDialog(mContext);
            dialog.setListener(new CustomSizeDialog.OnSizeConfirmListener() {

                @Override
                public void onCustomSize(String pixel, int size) {
                    mSelectPixel = pixel;
                    mSelectSize = FileSizeUtil.formatSize(size, 2);
                }
            });
            dialog.show();
        } else {
            // Clears the old highlight before moving tmpPos, and redraws the whole list so both
            // rows update.
            mTailorAdapter.getItem(tmpPos).setSelected(false);
            bean.setSelected(true);
            tmpPos = position;
            mTailorAdapter.notifyDataSetChanged();
            mDataBinding.cropView.setCropRatio(mDataBinding.imageView.getBitmapRect(), bean.getRatio());
            mSelectPixel = bean.getPixel();
            mSelectSize = FileSizeUtil.formatSize(MathUtil.randomInt(30000, 1000000), 2);
        }
    }
}
