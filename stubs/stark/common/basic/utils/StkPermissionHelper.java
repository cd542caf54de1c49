package stark.common.basic.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistryOwner;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;

/**
 * Stand-in for the maker's framework class stark.common.basic.utils.StkPermissionHelper (not
 * served): runs the callback's onGranted when every permission is granted; otherwise shows the
 * reason and asks the top screen for them, and runs onGranted only if the user grants them all.
 */
public class StkPermissionHelper {

    private static int sNextKey;

    private final String[] mPermissions;
    private String mDesc;
    private ACallback mCallback;

    private StkPermissionHelper(String[] permissions) {
        mPermissions = permissions;
    }

    public static StkPermissionHelper permission(String... permissions) {
        return new StkPermissionHelper(permissions);
    }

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
        if (allGranted(activity != null ? activity : Utils.getApp())) {
            mCallback.onGranted();
        } else if (activity instanceof ActivityResultRegistryOwner) {
            if (!TextUtils.isEmpty(mDesc)) {
                ToastUtils.showShort(mDesc);
            }
            final ActivityResultLauncher<?>[] launcher = new ActivityResultLauncher<?>[1];
            ActivityResultLauncher<String[]> request = ((ActivityResultRegistryOwner) activity).getActivityResultRegistry()
                    .register("stk_permission_" + (++sNextKey), new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                        launcher[0].unregister();
                        if (allGranted(activity)) {
                            mCallback.onGranted();
                        }
                    });
            launcher[0] = request;
            request.launch(mPermissions);
        }
    }

    private boolean allGranted(Context context) {
        for (String permission : mPermissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public abstract static class ACallback {

        public abstract void onGranted();
    }
}
