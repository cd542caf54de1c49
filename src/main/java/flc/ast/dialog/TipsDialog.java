package flc.ast.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import flc.ast.bean.HomeBean;

import hfgl.fpshz.dqsl.R;

import stark.common.basic.base.BaseSmartDialog;
import stark.common.basic.utils.StkPermissionHelper;

import app.databinding.DialogTipsBinding;

/**
 * 贴士弹窗
 */
public class TipsDialog extends BaseSmartDialog<DialogTipsBinding> implements View.OnClickListener
{
    /**
     * Read in initView for name, scale and pixel, so setBean must be called before the dialog is
     * shown.
     */
    private HomeBean currentBean;

    /**
     * Each callback runs only after its matching permission is granted. If permission is denied,
     * neither is called.
     */
    public interface OnTipsListener
    {
        void onShot();

        void onUpload();
    }

    private OnTipsListener listener;

    public TipsDialog(Context context)
    {
        super(context);
    }

    @Override
    public int getGravity()
    {
        return Gravity.BOTTOM;
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.dialog_tips;
    }

    @Override
    public void initView(View view)
    {
        mDataBinding.nameText.setText(currentBean.getName());
        mDataBinding.scaleText.setText(currentBean.getScale());
        mDataBinding.pixelText.setText(currentBean.getPixel());
        mDataBinding.closeIcon.setOnClickListener(this);
        mDataBinding.shotIcon.setOnClickListener(this);
        mDataBinding.uploadIcon.setOnClickListener(this);
    }

    @Override
    public void onClick(View v)
    {
        int id = v.getId();
        if (id == R.id.ivTipsClose)
        {
            dismiss();
        }
        else if (id == R.id.ivTipsShot)
        {
            // The dialog closes right away, whether or not permission is granted later.
            dismiss();
            if (listener != null)
            {
                // Kept in a local so the callback uses the listener set at click time, even if
                // setListener changes it later.
                OnTipsListener tipsListener = listener;
                //拍摄前申请相机权限
                StkPermissionHelper.permission("android.permission.CAMERA")
                    .reqPermissionDesc("\u62cd\u6444\u7167\u7247\u529f\u80fd\uff0c\u9700\u7533\u8bf7\u76f8\u673a\u6743\u9650")
                    .callback(new StkPermissionHelper.ACallback()
                    {
                        @Override
                        public void onGranted()
                        {
                            tipsListener.onShot();
                        }
                    }).request();
            }
        }
        else if (id == R.id.ivTipsUpload)
        {
            dismiss();
            if (listener != null)
            {
                OnTipsListener tipsListener = listener;
                //选图前申请存储权限
                StkPermissionHelper.permission("android.permission.WRITE_EXTERNAL_STORAGE")
                    .reqPermissionDesc("\u9009\u62e9\u76f8\u518c\u4e2d\u7684\u56fe\u7247\u8fdb\u884c\u7f16\u8f91\u529f\u80fd\uff0c\u9700\u7533\u8bf7\u6587\u4ef6\u5b58\u50a8\u6743\u9650")
                    .callback(new StkPermissionHelper.ACallback()
                    {
                        @Override
                        public void onGranted()
                        {
                            tipsListener.onUpload();
                        }
                    }).request();
            }
        }
    }

    public void setBean(HomeBean bean)
    {
        currentBean = bean;
    }

    public void setListener(OnTipsListener listener)
    {
        this.listener = listener;
    }
}
