package stark.common.basic.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistryOwner;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the maker's framework class stark.common.basic.utils.StkPermissionHelper (not
 * served): checks runtime permissions and, when one is missing, shows the reason as a toast and
 * asks the top Activity for them. The callback's onGranted runs once all are granted, onDenied
 * when the user refuses.
 */
public class StkPermissionHelper {

    private static final AtomicInteger sNextKey = new AtomicInteger();

    private final String[] mPermissions;
    private String mDesc;
    private ACallback mCallback;

    private StkPermissionHelper(String[] permissions) {
        mPermissions = permissions;
    }

    public static StkPermissionHelper permission(String... permissions) {
        return new StkPermissionHelper(permissions);
    }

    /** Why the permissions are needed, shown to the user when they are asked for. */
    public StkPermissionHelper reqPermissionDesc(String desc) {
        mDesc = desc;
        return this;
    }

    public StkPermissionHelper callback(ACallback callback) {
        mCallback = callback;
        return this;
    }

    public void request() {
        Activity activity = ActivityUtils.getTopActivity();
        Context context = activity != null ? activity : Utils.getApp();
        if (allGranted(context)) {
            if (mCallback != null) {
                mCallback.onGranted();
            }
            return;
        }
        if (activity == null) {
            return;
        }
        if (!TextUtils.isEmpty(mDesc)) {
            ToastUtils.showShort(mDesc);
        }
        if (activity instanceof ActivityResultRegistryOwner) {
            final ActivityResultLauncher<?>[] holder = new ActivityResultLauncher<?>[1];
            ActivityResultLauncher<String[]> launcher = ((ActivityResultRegistryOwner) activity)
                    .getActivityResultRegistry()
                    .register("stk_permission_" + sNextKey.incrementAndGet(),
                            new ActivityResultContracts.RequestMultiplePermissions(),
                            (Map<String, Boolean> result) -> {
                                holder[0].unregister();
                                if (mCallback == null) {
                                    return;
                                }
                                if (allGranted(activity)) {
                                    mCallback.onGranted();
                                } else {
                                    mCallback.onDenied();
                                }
                            });
            holder[0] = launcher;
            launcher.launch(mPermissions);
        } else {
            ActivityCompat.requestPermissions(activity, mPermissions, 0);
        }
    }

    private boolean allGranted(Context context) {
        for (String permission : mPermissions) {
            if (isWriteStorageWithoutNeed(permission)) {
                continue;
            }
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * From Android 10 an app adds pictures to the shared collection through MediaStore without
     * WRITE_EXTERNAL_STORAGE (and from Android 13 the system never grants it).
     */
    private static boolean isWriteStorageWithoutNeed(String permission) {
        return android.Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    /** Result of a request. */
    public abstract static class ACallback {

        public abstract void onGranted();

        public void onDenied() {
        }
    }
}
