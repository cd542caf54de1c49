/*
 * Loads the single image at the static picStickerPath and lets the user drop stickers from a
 * horizontal list onto a sticker view over it. On confirm, those stickers are drawn into a copy of
 * the image. The image is loaded off the main thread in initView and kept in mResultBitmap, and
 * confirming before it arrives does nothing. Screen-space sticker matrices are mapped back to
 * image pixels with the inverse of the image view's matrix. The result goes to PreviewActivity
 * through its static fields, and the sticker view is emptied.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.stark.imgedit.view.StickerView;
import com.stark.imgedit.view.imagezoom.ImageViewTouchBase;

import matrix.MatrixTransform;

import app.databinding.ActivityPicStickerBinding;

import adapter.StickerPreviewAdapter;

import flc.ast.BaseAc;
import flc.ast.bean.StickerBean;

import hfgl.fpshz.dqsl.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.ExecutionException;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.MathUtil;
import stark.common.basic.utils.RxUtil;

import utils.FileSizeUtil;

import sticker.StickerItem;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class PicStickerActivity extends BaseAc<ActivityPicStickerBinding> {

    /**
     * Must be set before launch; it is the only image this screen edits.
     */
    public static String picStickerPath;
    private List<StickerBean> mStickerBeanList;
    private StickerPreviewAdapter mPicStickerAdapter;
    /**
     * The loaded picture at its downscaled size. It stays null until loading succeeds, and confirm
     * checks for that.
     */
    private Bitmap mResultBitmap;

    @Override
    public int onCreate() {
        return R.layout.activity_pic_sticker;
    }

    /**
     * Nine built-in stickers, shown in list order. This relies on mPicStickerAdapter, which
     * initView creates.
     */
    private void getStickerData() {
        //初始贴纸
        mStickerBeanList.add(new StickerBean(R.drawable.sticker_1));
        mStickerBeanList.add(new StickerBean(R.drawable.sticker_2));
        mStickerBeanList.add(new StickerBean(R.drawable.sticker_3));
        mStickerBeanList.add(new StickerBean(R.drawable.sticker_4));
        mStickerBeanList.add(new StickerBean(R.drawable.sticker_5));
        mStickerBeanList.add(new StickerBean(R.drawable.sticker_6));
        mStickerBeanList.add(new StickerBean(R.drawable.sticker_7));
        mStickerBeanList.add(new StickerBean(R.drawable.sticker_8));
        mStickerBeanList.add(new StickerBean(R.drawable.sticker_9));
        mPicStickerAdapter.setList(mStickerBeanList);
    }

    @Override
    public void initData() {
        getStickerData();
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        // The list must exist before initData calls getStickerData.
        mStickerBeanList = new ArrayList<>();

        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                // The image is capped at half the reported screen size, so stickers are later
                // drawn onto this smaller bitmap, not onto the original file.
                int maxWidth = DensityUtil.getWith(mContext) / 2;
                int maxHeight = DensityUtil.getHeight(mContext) / 2;
                try {
                    emitter.onNext(Glide.with(mContext)
                            .asBitmap()
                            .load(picStickerPath)
                            .submit(maxWidth, maxHeight).get());
                } catch (ExecutionException | InterruptedException e) {
                    // On failure nothing is emitted, so mResultBitmap stays null and confirm
                    // returns early.
                    e.printStackTrace();
                }
            }

            @Override
            public void accept(Bitmap bitmap) {
                if (bitmap != null) {
                    mResultBitmap = bitmap;
                    mDataBinding.ivPicStickerImage.setImageBitmap(bitmap);
                    // Fitting to screen with scaling turned off leaves the image matrix as the fit
                    // set it, and that matrix is inverted on confirm.
                    mDataBinding.ivPicStickerImage.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
                    mDataBinding.ivPicStickerImage.setScaleEnabled(false);
                }
            }
        });

        mDataBinding.ivPicStickerBack.setOnClickListener(this);
        mDataBinding.ivPicStickerConfirm.setOnClickListener(this);
        mDataBinding.rvPicSticker.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mPicStickerAdapter = new StickerPreviewAdapter();
        mDataBinding.rvPicSticker.setAdapter(mPicStickerAdapter);
        mPicStickerAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivPicStickerBack:
                finish();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivPicStickerConfirm:
                // Until the picture has loaded there is nothing to draw the stickers into.
                if (mResultBitmap == null) {
                    return;
                }
                showDialog(getString(R.string.save_loading));
                RxUtil.create(new RxUtil.Callback<Bitmap>() {
                    @Override
                    public void doBackground(ObservableEmitter<Bitmap> emitter) {
                        // This matrix maps bitmap pixels to view coordinates; its inverse maps
                        // back.
                        Matrix imageMatrix = mDataBinding.ivPicStickerImage.getImageViewMatrix();
                        //创建一个新的bitmap
                        Bitmap result = Bitmap.createBitmap(mResultBitmap).copy(Bitmap.Config.ARGB_8888, true);
                        Canvas canvas = new Canvas(result);
                        float[] matrixValues = new float[9];
                        imageMatrix.getValues(matrixValues);
                        // For example, if the image is shown at scale 2 with offset 0,100, the
                        // inverse subtracts that offset and scales by 0.5, so a sticker at view
                        // point 100,300 lands at pixel 50,100.
                        MatrixTransform matrixTransform = new MatrixTransform(matrixValues).inverse();
                        Matrix matrix = new Matrix();
                        matrix.setValues(matrixTransform.getValues());
                        // Stickers are drawn in LinkedHashMap insertion order, so later stickers
                        // paint over earlier ones.
                        LinkedHashMap<Integer, StickerItem> bank = mDataBinding.stickerView.getBank();
                        for (Integer layerId : bank.keySet()) {
                            StickerItem item = bank.get(layerId);
                            // postConcat changes each sticker's own matrix in place, so afterwards
                            // it no longer holds view coordinates.
                            item.matrix.postConcat(matrix);
                            canvas.drawBitmap(item.bitmap, item.matrix, null);
                        }
                        emitter.onNext(result);
                    }

                    @Override
                    public void accept(Bitmap bitmap) {
                        StickerView stickerView = mDataBinding.stickerView;
                        // Clearing the bank removes the stickers just drawn in, whose matrices
                        // were already converted to image space.
                        stickerView.bank.clear();
                        stickerView.invalidate();
                        dismissDialog();
                        // Type 2 tells PreviewActivity the result came from the sticker screen.
                        PreviewActivity.previewType = 2;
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
        // Each tap decodes the sticker resource and adds a new sticker, so tapping the same one
        // twice adds two copies.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), mPicStickerAdapter.getItem(position).getStickerIcon());
        mDataBinding.stickerView.addSticker(bitmap);
    }
}
