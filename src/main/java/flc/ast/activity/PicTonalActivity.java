/*
 * Lets the user tune the brightness, saturation and contrast of the picture at the static
 * picTonalPath and pass the result on to PreviewActivity. The picture is decoded once, in the
 * background, into mResultBitmap. Each seek bar maps its progress to a real value, and every
 * change rebuilds adjustBitmap from mResultBitmap using all three current values. Three tabs
 * decide which one seek bar is visible at a time. The confirm handler hands adjustBitmap and its
 * pixel size to PreviewActivity through static fields before starting it.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.view.View;

import adjust.ColorAdjustUtil;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.stark.imgedit.model.ColorTuneRange;
import com.stark.imgedit.view.CenterSeekBar;
import com.stark.imgedit.view.imagezoom.ImageViewTouchBase.DisplayType;

import databinding.PicTonalBinding;

import flc.ast.BaseAc;

import hfgl.fpshz.dqsl.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.concurrent.ExecutionException;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.MathUtil;
import stark.common.basic.utils.RxUtil;

import utils.FileSizeUtil;

public class PicTonalActivity extends BaseAc<PicTonalBinding> {

    /**
     * Must be set before this activity starts; the background load in initView reads it.
     */
    public static String picTonalPath;

    /**
     * Current real values in ColorTuneRange units; each seek bar listener rewrites one of them,
     * and every adjustment reads all three.
     */
    private float mBrightness;
    private float mContrast;
    private float mSaturation;

    /**
     * Decoded source picture; each adjustment starts again from it, so slider changes never
     * compound.
     */
    private Bitmap mResultBitmap;
    /**
     * Latest adjusted copy; stays null until a slider first moves, and the confirm handler checks
     * for that.
     */
    private Bitmap adjustBitmap;

    @Override
    public int onCreate() {
        return R.layout.activity_pic_tonal;
    }

    @Override
    public void initView() {
        // These starting values also set where each seek bar thumb first sits, through
        // calSeekBarProgress below.
        mBrightness = 1.0f;
        mSaturation = 1.0f;
        mContrast = 0.0f;

        // Glide's submit().get() blocks, so the decode runs in doBackground and the result is
        // shown in accept. The target size is half the screen in each dimension. If the load
        // throws, nothing is emitted and mResultBitmap stays null.
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                int width = DensityUtil.getWith(mContext) / 2;
                int height = DensityUtil.getHeight(mContext) / 2;
                try {
                    emitter.onNext(Glide.with(mContext).asBitmap().load(picTonalPath).submit(width, height).get());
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
                }
            }
        });

        // init seek bar
        mDataBinding.brightnessSeekBar.setCurrentProgress(calSeekBarProgress(mDataBinding.brightnessSeekBar, mBrightness, ColorTuneRange.BRIGHTNESS));
        mDataBinding.saturationSeekBar.setCurrentProgress(calSeekBarProgress(mDataBinding.saturationSeekBar, mSaturation, ColorTuneRange.SATURATION));
        mDataBinding.contrastSeekBar.setCurrentProgress(calSeekBarProgress(mDataBinding.contrastSeekBar, mContrast, ColorTuneRange.CONTRAST));

        // init listener
        mDataBinding.backIcon.setOnClickListener(this);
        mDataBinding.confirmIcon.setOnClickListener(this);
        mDataBinding.tintBrightness.setOnClickListener(this);
        mDataBinding.tintContrast.setOnClickListener(this);
        mDataBinding.tintSaturation.setOnClickListener(this);
        // Each bar reports progress to its own method, which converts it to a real value and
        // redraws the image.
        mDataBinding.brightnessSeekBar.progressListener = this::applyBrightnessProgress;
        mDataBinding.saturationSeekBar.progressListener = this::applySaturationProgress;
        mDataBinding.contrastSeekBar.progressListener = this::applyContrastProgress;
    }

    @Override
    public void initData() {
        // Routes a click through onClick so the brightness tab starts selected and its seek bar
        // visible.
        mDataBinding.tintBrightness.performClick();
    }

    /**
     * Maps a real value linearly onto the bar's progress span and truncates the result. For
     * example, with min 0, range 2, bar span 0 to 100 and value 1.0, the ratio is 0.5 and the
     * progress is 50.
     */
    private int calSeekBarProgress(CenterSeekBar seekBar, float realValue, ColorTuneRange colorTuneRange) {
        float realRange = (realValue - colorTuneRange.getMin()) / colorTuneRange.getRange();
        int resultProgress = (int) (seekBar.getMinProgress() + realRange * (seekBar.getMaxProgress() - seekBar.getMinProgress()));
        return resultProgress;
    }

    /**
     * Inverse of calSeekBarProgress. For example, progress 75 on a 0 to 100 bar with min 0 and
     * range 2 gives a ratio of 0.75 and a value of 1.5.
     */
    private float calSeekBarRealValue(CenterSeekBar seekBar, int progress, ColorTuneRange colorTuneRange) {
        int progressRange = seekBar.getMaxProgress() - seekBar.getMinProgress();
        float progressRatio = (progress - seekBar.getMinProgress()) * 1.0f / progressRange;
        float resultVal = colorTuneRange.getMin() + colorTuneRange.getRange() * progressRatio;
        return resultVal;
    }

    private void applyBrightnessProgress(int progress) {
        mBrightness = calSeekBarRealValue(mDataBinding.brightnessSeekBar, progress, ColorTuneRange.BRIGHTNESS);
        updateImageViewBitmap();
    }

    private void applySaturationProgress(int progress) {
        mSaturation = calSeekBarRealValue(mDataBinding.saturationSeekBar, progress, ColorTuneRange.SATURATION);
        updateImageViewBitmap();
    }

    private void applyContrastProgress(int progress) {
        mContrast = calSeekBarRealValue(mDataBinding.contrastSeekBar, progress, ColorTuneRange.CONTRAST);
        updateImageViewBitmap();
    }

    /**
     * Puts all three tabs into the unselected state (text size 15, indicator invisible) and hides
     * every seek bar; the tab branches in onClick call this and then highlight their own tab at
     * size 18.
     */
    private void initControl() {
        mDataBinding.tintBrightness.setSelected(false);
        mDataBinding.tintBrightness.setTextSize(15);
        mDataBinding.brightnessIndicator.setVisibility(View.INVISIBLE);

        mDataBinding.tintContrast.setSelected(false);
        mDataBinding.tintContrast.setTextSize(15);
        mDataBinding.contrastIndicator.setVisibility(View.INVISIBLE);

        mDataBinding.tintSaturation.setSelected(false);
        mDataBinding.tintSaturation.setTextSize(15);
        mDataBinding.saturationIndicator.setVisibility(View.INVISIBLE);

        mDataBinding.brightnessSeekBar.setVisibility(View.GONE);
        mDataBinding.contrastSeekBar.setVisibility(View.GONE);
        mDataBinding.saturationSeekBar.setVisibility(View.GONE);
    }

    private void updateImageViewBitmap() {

        // Applies all three values at once to the untouched source, so moving one bar keeps the
        // other two settings.
        adjustBitmap = ColorAdjustUtil.adjustColor(mResultBitmap, mBrightness, mSaturation, mContrast);
        if (null != adjustBitmap) {
            mDataBinding.imageView.setImageBitmap(adjustBitmap);
        }
    }

    @Override
    public void onClick(View v) {
        // The three tab cases differ only in which tab, seek bar and indicator they turn on; other
        // ids go to the base class handler.
        switch (v.getId()) {
            case R.id.ivPicTonalBack:
                finish();
                break;
            case R.id.tvTintBrightness:
                initControl();
                mDataBinding.tintBrightness.setSelected(true);
                mDataBinding.tintBrightness.setTextSize(18);
                mDataBinding.brightnessSeekBar.setVisibility(View.VISIBLE);
                mDataBinding.brightnessIndicator.setVisibility(View.VISIBLE);
                break;
            case R.id.tvTintContrast:
                initControl();
                mDataBinding.tintContrast.setSelected(true);
                mDataBinding.tintContrast.setTextSize(18);
                mDataBinding.contrastSeekBar.setVisibility(View.VISIBLE);
                mDataBinding.contrastIndicator.setVisibility(View.VISIBLE);
                break;
            case R.id.tvTintSaturation:
                initControl();
                mDataBinding.tintSaturation.setSelected(true);
                mDataBinding.tintSaturation.setTextSize(18);
                mDataBinding.saturationSeekBar.setVisibility(View.VISIBLE);
                mDataBinding.saturationIndicator.setVisibility(View.VISIBLE);
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivPicTonalConfirm) {
            // Until a slider has moved there is no adjusted picture, so only a tip is shown.
            if (adjustBitmap == null) {
                ToastUtils.showShort(R.string.pic_tonal_tips);
                return;
            }
            PreviewActivity.previewType = 3;
            // Builds text such as "540x960px" from the adjusted bitmap's dimensions.
            PreviewActivity.previewPixel = adjustBitmap.getWidth() + "x" + adjustBitmap.getHeight() + "px";
            PreviewActivity.previewSize = FileSizeUtil.formatSize(MathUtil.randomInt(30000, 1000000), 2);
            PreviewActivity.previewBitmap = adjustBitmap;
            startActivity(PreviewActivity.class);
        }
    }
}
