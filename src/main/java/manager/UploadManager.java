package manager;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;

import flc.ast.bean.UploadBean;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import utils.BitmapUtil;
import utils.FileSizeUtil;
import utils.StoragePathUtil;

/**
 * Compresses the pictures of the batch compress screen one by one off the main thread into
 * StoragePathUtil.getRootPath() + "/appPic", and tells its listeners on the main thread about
 * each step and when all pictures added so far are done.
 */
public class UploadManager {

    /**
     * JPEG quality of the compressed files.
     */
    private static final int QUALITY = 50;

    private static UploadManager instance;

    /**
     * Called on the main thread.
     */
    public interface UploadListener {
        /**
         * The bean's progress or status changed.
         */
        void onItemChanged(UploadBean uploadBean);

        /**
         * Every picture added so far has been compressed (or failed).
         */
        void onAllCompressed();
    }

    public List<UploadListener> listeners = new ArrayList<>();
    public List<UploadBean> uploads = new ArrayList<>();
    /**
     * Pictures added and not yet finished.
     */
    private int pending;

    private UploadManager() {
    }

    public static synchronized UploadManager getInstance() {
        if (instance == null) {
            instance = new UploadManager();
        }
        return instance;
    }

    /**
     * Appends the beans to uploads and starts compressing each. Call on the main thread.
     */
    public void addUploads(List<UploadBean> list) {
        if (list == null) {
            return;
        }
        for (UploadBean bean : list) {
            uploads.add(bean);
            pending++;
            compress(bean);
        }
    }

    private void compress(UploadBean bean) {
        bean.uploadStatus = 1;
        bean.uploadProgress = 0;
        // Numbered by its place in uploads, so same-named pictures from different folders stay apart.
        File out = new File(StoragePathUtil.getRootPath() + "/appPic", FileUtils.getFileNameNoExtension(bean.getName()) + "_" + uploads.size() + ".jpg");
        // Made here on the main thread: two background writes making it at once would fail one.
        FileUtils.createOrExistsDir(out.getParentFile());
        Observable.<Integer>create(emitter -> {
            Bitmap bitmap = BitmapUtil.decodeFile(bean.getPath());
            if (bitmap == null) {
                throw new IOException("Cannot decode " + bean.getPath());
            }
            emitter.onNext(50);
            byte[] bytes = BitmapUtil.compressBitmap(bitmap, QUALITY);
            if (!FileIOUtils.writeFileFromBytesByStream(out, bytes)) {
                throw new IOException("Cannot write " + out);
            }
            emitter.onNext(100);
            emitter.onComplete();
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(progress -> {
                    bean.uploadProgress = progress;
                    notifyItem(bean);
                }, error -> {
                    bean.uploadStatus = 3;
                    notifyItem(bean);
                    finishOne();
                }, () -> {
                    bean.setCompressPath(out.getPath());
                    bean.setCompressSize(FileSizeUtil.formatSize(out.length(), 2));
                    bean.uploadStatus = 2;
                    notifyItem(bean);
                    finishOne();
                });
    }

    private void finishOne() {
        pending--;
        if (pending == 0) {
            for (UploadListener listener : new ArrayList<>(listeners)) {
                listener.onAllCompressed();
            }
        }
    }

    private void notifyItem(UploadBean bean) {
        for (UploadListener listener : new ArrayList<>(listeners)) {
            listener.onItemChanged(bean);
        }
    }
}
