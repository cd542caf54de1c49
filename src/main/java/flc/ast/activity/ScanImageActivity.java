/*
 * Shows a scanning animation over a picture while the human body segmentation API processes it,
 * then forwards the segmented bitmap to another screen. Callers set the static scanImageBitmap,
 * scanImageType and, for one target, scanImagePixel before starting it. The API callback stops the
 * scan, picks the target activity from scanImageType, stores the result in that activity's static
 * field, starts it, and always closes this screen.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Handler;
import android.view.View;

import app.callback.TypedReqRetCallback;

import com.blankj.utilcode.util.ToastUtils;

import databinding.ScanImageBinding;

import flc.ast.BaseAc;

import hfgl.fpshz.dqsl.R;

import stark.common.apis.ApiManager;
import stark.common.basic.utils.StatusBarUtils;
import stark.common.basic.utils.ViewUtil;

public class ScanImageActivity extends BaseAc<ScanImageBinding> {

    /**
     * Chooses the screen the result goes to; the callback in initData handles only 7, 8 and 11.
     */
    public static int scanImageType;
    public static Bitmap scanImageBitmap;
    public static String scanImagePixel;

    @Override
    public int onCreate() {
        return R.layout.activity_scan_image;
    }

    @Override
    public void initView() {
        mDataBinding.imageView.setImageBitmap(scanImageBitmap);
        // Posted so the image view has been laid out and its displayed image size is known before
        // the scan overlay is fitted to it.
        mDataBinding.scanView.post(new Runnable() {
            @Override
            public void run() {
                Point bmpSize = ViewUtil.getImgSize(mDataBinding.imageView);
                mDataBinding.scanView.adjustForImg(bmpSize.x, bmpSize.y);
            }
        });
        mDataBinding.backIcon.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Starts the scan animation 100 ms later rather than immediately.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mDataBinding.scanView.startScan();
            }
        }, 100);

        ApiManager.humanApi().hmBodySegBmp(this, scanImageBitmap, new TypedReqRetCallback<Bitmap>() {
            @Override
            public void onResult(boolean suc, String errMsg, Bitmap data) {
                mDataBinding.scanView.stopScan();
                if (data != null) {
                    switch (scanImageType) {
                        case 7:
                            ChangeBgActivity.changeBgBitmap = data;
                            startActivity(ChangeBgActivity.class);
                            break;
                        case 8:
                            MakeActivity.makeBitmap = data;
                            startActivity(MakeActivity.class);
                            break;
                        case 11:
                            IdentificationActivity.identificationBitmap = data;
                            // Only this target also receives the pixel text given by the caller.
                            IdentificationActivity.identificationPixel = scanImagePixel;
                            startActivity(IdentificationActivity.class);
                            break;
                    }
                } else {
                    ToastUtils.showShort(R.string.scan_fail_tips);
                }
                finish();
            }
        });
    }

    @Override
    public void setStatusBar() {
        StatusBarUtils.with(this).setColor(Color.BLACK).init();
        StatusBarUtils.setSystemStatusTextColor(false, this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivScanImageBack) {
            finish();
        }
    }
}
