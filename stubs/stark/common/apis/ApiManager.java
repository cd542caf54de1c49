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
 * Stand-in for the maker's stark.common.apis.ApiManager and its body-segmentation server: the cut-out
 * is made on the device, pixels close in colour to the top-left corner becoming transparent.
 */
public final class ApiManager {

    private static final HumanApi HUMAN_API = new HumanApi();

    private ApiManager() {
    }

    public static HumanApi humanApi() {
        return HUMAN_API;
    }

    public static final class HumanApi {

        private HumanApi() {
        }

        /** Answers on the main thread, unless owner is destroyed: (true, null, cutOut) or (false, why, null). */
        public void hmBodySegBmp(LifecycleOwner owner, Bitmap bmp, IReqRetCallback<Bitmap> callback) {
            Observable.fromCallable(() -> cutOut(bmp))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                        if (alive(owner)) {
                            callback.onResult(true, null, result);
                        }
                    }, error -> {
                        if (alive(owner)) {
                            callback.onResult(false, bmp == null ? "图片为空" : "处理失败", null);
                        }
                    });
        }

        private static boolean alive(LifecycleOwner owner) {
            return owner == null || owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED;
        }

        private static Bitmap cutOut(Bitmap bmp) {
            int w = bmp.getWidth();
            int h = bmp.getHeight();
            int[] pixels = new int[w * h];
            bmp.getPixels(pixels, 0, w, 0, 0, w, h);
            int c = pixels[0];
            for (int i = 0; i < pixels.length; i++) {
                int p = pixels[i];
                if (Math.abs(Color.red(p) - Color.red(c)) + Math.abs(Color.green(p) - Color.green(c))
                        + Math.abs(Color.blue(p) - Color.blue(c)) < 60) {
                    pixels[i] = Color.TRANSPARENT;
                }
            }
            Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            result.setPixels(pixels, 0, w, 0, 0, w, h);
            return result;
        }
    }
}
