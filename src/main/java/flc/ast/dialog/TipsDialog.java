/*
 * Bottom dialog that shows a HomeBean's name, scale and pixel values and offers two actions, shoot
 * or upload. setBean must be called before the view is built, because initView reads currentBean.
 * Each action first closes the dialog and then requests camera or storage permission. The matching
 * listener method is called only if that permission is granted, and nothing happens when no
 * listener is set.
 */
package flc.ast.dialog;

import android.Manifest;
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
     * Read in initView, so it must be set through setBean before the dialog is shown.
     */
    private HomeBean currentBean;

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
            // The dialog closes whether or not the permission is later granted.
            dismiss();
            if (listener != null)
            {
                // Captured in a local so the permission callback, which runs later, calls the
                // listener that was set at tap time.
                OnTipsListener tipsListener = listener;
                //拍摄前申请相机权限
                StkPermissionHelper.permission(Manifest.permission.CAMERA)
                    .reqPermissionDesc("拍摄照片功能，需申请相机权限")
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
            // Same order as shooting, but it requests storage permission and calls onUpload when
            // granted.
            dismiss();
            if (listener != null)
            {
                OnTipsListener tipsListener = listener;
                //选图前申请存储权限
                StkPermissionHelper.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .reqPermissionDesc("选择相册中的图片进行编辑功能，需申请文件存储权限")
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
