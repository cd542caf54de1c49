package stark.common.apis;

import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import stark.common.basic.retrofit.IReqRetCallback;

/**
 * Stand-in for the maker's framework class stark.common.apis.ApiManager (not served) and for the
 * body-segmentation server behind its humanApi().hmBodySegBmp (not rebuilt): instead of sending the
 * picture to the server, the cut-out is computed on the device by making transparent every pixel
 * close in colour to the picture's top-left corner (taken as the background).
 */
public final class ApiManager {

    private static final HumanApi HUMAN_API = new HumanApi();

    private ApiManager() {
    }

    public static HumanApi humanApi() {
        return HUMAN_API;
    }

    /** The portrait requests. */
    public static final class HumanApi {

        /** Sum of the per-channel differences below which a pixel counts as background. */
        private static final int BACKGROUND_DISTANCE = 60;
        /** "图片为空": no picture was given. */
        private static final String MSG_NO_BITMAP = "\u56fe\u7247\u4e3a\u7a7a";
        /** "处理失败": the cut-out could not be made. */
        private static final String MSG_FAILED = "\u5904\u7406\u5931\u8d25";

        private HumanApi() {
        }

        /**
         * Cuts the person out of bmp off the main thread and answers on the main thread with
         * onResult(true, null, cutOut), or onResult(false, message, null). No answer is given once
         * owner is destroyed.
         */
        public void hmBodySegBmp(LifecycleOwner owner, Bitmap bmp, IReqRetCallback<Bitmap> callback) {
            Observable.fromCallable(() -> {
                if (bmp == null) {
                    throw new IllegalArgumentException(MSG_NO_BITMAP);
                }
                return cutOut(bmp);
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                        if (alive(owner)) {
                            callback.onResult(true, null, result);
                        }
                    }, error -> {
                        if (alive(owner)) {
                            callback.onResult(false, bmp == null ? MSG_NO_BITMAP : MSG_FAILED, null);
                        }
                    });
        }

        private static boolean alive(LifecycleOwner owner) {
            return owner == null || owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED;
        }

        private static Bitmap cutOut(Bitmap bmp) {
            Bitmap src = bmp.getConfig() == Bitmap.Config.ARGB_8888 ? bmp : bmp.copy(Bitmap.Config.ARGB_8888, false);
            int width = src.getWidth();
            int height = src.getHeight();
            int[] pixels = new int[width * height];
            src.getPixels(pixels, 0, width, 0, 0, width, height);
            int corner = pixels[0];
            int r0 = Color.red(corner);
            int g0 = Color.green(corner);
            int b0 = Color.blue(corner);
            for (int i = 0; i < pixels.length; i++) {
                int p = pixels[i];
                int distance = Math.abs(Color.red(p) - r0) + Math.abs(Color.green(p) - g0) + Math.abs(Color.blue(p) - b0);
                if (distance < BACKGROUND_DISTANCE) {
                    pixels[i] = Color.TRANSPARENT;
                }
            }
            Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            result.setPixels(pixels, 0, width, 0, 0, width, height);
            return result;
        }
    }
}
