/*
 * Bottom dialog that collects a width, a height, a minimum and maximum size and a maximum
 * resolution. On confirm it passes a pixel label and a random size between the minimum and maximum
 * to the listener. Each field is checked in a fixed order, and the first empty one stops the
 * confirm with its own toast. The maximum must be strictly greater than the minimum.
 */
package flc.ast.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;

import hfgl.fpshz.dqsl.R;

import stark.common.basic.base.BaseSmartDialog;
import stark.common.basic.utils.MathUtil;

import app.databinding.CustomSizeBaseBinding;

/**
 * 自定义尺寸弹窗
 */
public class CustomSizeDialog extends BaseSmartDialog<CustomSizeBaseBinding> implements View.OnClickListener
{
    //自定义尺寸监听
    public interface OnSizeConfirmListener
    {
        /**
         * pixel has the form "800X600px"; size is the randomly chosen value between the entered
         * minimum and maximum.
         */
        void onCustomSize(String pixel, int size);
    }

    private OnSizeConfirmListener listener;

    public CustomSizeDialog(Context context)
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
        return R.layout.dialog_custom_size;
    }

    @Override
    public void initView(View view)
    {
        mDataBinding.closeIcon.setOnClickListener(this);
        mDataBinding.confirmIcon.setOnClickListener(this);
    }

    @Override
    public void onClick(View v)
    {
        if (v.getId() == R.id.ivCustomSizeClose)
        {
            dismiss();
        }
        else if (v.getId() == R.id.ivCustomSizeConfirm)
        {
            String width = mDataBinding.widthEdit.getText().toString();
            String height = mDataBinding.heightEdit.getText().toString();
            // Checks run in this order: width, height, min, max, resolution. Resolution is only
            // checked for presence and is never passed on.
            if (TextUtils.isEmpty(width))
            {
                ToastUtils.showShort("请输入宽");
                return;
            }
            if (TextUtils.isEmpty(height))
            {
                ToastUtils.showShort("请输入高");
                return;
            }
            String min = mDataBinding.minEdit.getText().toString();
            String max = mDataBinding.maxEdit.getText().toString();
            if (TextUtils.isEmpty(min))
            {
                ToastUtils.showShort("请输入最小值");
                return;
            }
            if (TextUtils.isEmpty(max))
            {
                ToastUtils.showShort("请输入最大值");
                return;
            }
            String resolution = mDataBinding.resolutionEdit.getText().toString();
            if (TextUtils.isEmpty(resolution))
            {
                ToastUtils.showShort("请输入最大分辨率");
                return;
            }
            // Needs max strictly above min: min 10 with max 10 is rejected, while min 10 with max
            // 50 passes.
            if ((Integer.parseInt(max) - Integer.parseInt(min)) > 0)
            {
                // The dialog closes before the listener runs, so the listener may open other UI.
                dismiss();
                String pixel = width + "X" + height + "px";
                //在最小值与最大值之间随机取大小
                int size = MathUtil.randomInt(Integer.parseInt(min), Integer.parseInt(max));
                if (listener != null)
                {
                    listener.onCustomSize(pixel, size);
                }
            }
            else
            {
                ToastUtils.showShort("最小值不能超过最大值");
                return;
            }
        }
    }

    public void setListener(OnSizeConfirmListener listener)
    {
        this.listener = listener;
    }
}
