package stark.common.basic.utils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Stand-in for the maker's framework class stark.common.basic.utils.RxUtil (not served): runs
 * Callback.doBackground on RxJava's io scheduler and hands each emitted value to Callback.accept on
 * the main thread. Errors are printed.
 */
public final class RxUtil {

    private RxUtil() {
    }

    public interface Callback<T> {
        /** Runs off the main thread; emits results with emitter.onNext. */
        void doBackground(ObservableEmitter<T> emitter);

        /** Runs on the main thread for each emitted value. */
        void accept(T t);
    }

    public static <T> void create(final Callback<T> callback) {
        Observable.<T>create(emitter -> {
            callback.doBackground(emitter);
            emitter.onComplete();
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::accept, Throwable::printStackTrace);
    }
}
