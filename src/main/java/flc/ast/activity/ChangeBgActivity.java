/*
 * Lets the user pick a background colour behind the passed bitmap and saves the composed view as a
 * new bitmap. initView builds the six-column colour grid and initData fills it, so the list and
 * adapter must exist before initData runs. tmpPos tracks the one selected colour, and each click
 * moves the selection and repaints the container. Confirm renders the container to a bitmap in the
 * background and passes it to PreviewActivity through its static fields.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import adapter.ColorAdapter;

import app.databinding.ChangeBgBinding;
import utils.BitmapUtil;
import helper.ColorBeanUtil;
import utils.FileSizeUtil;

import flc.ast.BaseAc;
import flc.ast.bean.ColorBean;

import hfgl.fpshz.dqsl.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.MathUtil;
import stark.common.basic.utils.RxUtil;

public class ChangeBgActivity extends BaseAc<ChangeBgBinding> {

    /**
     * Set by the caller before starting this screen; initData shows it inside the container.
     */
    public static Bitmap changeBgBitmap;
    private ColorAdapter mChangeBgAdapter;
    private List<ColorBean> mColorBeanList;
    /**
     * Index of the selected colour; starts at 0, matching the white background set in
     * getColorData.
     */
    private int tmpPos;

    @Override
    public int onCreate() {
        return R.layout.activity_change_bg;
    }

    @Override
    public void initView() {
        mColorBeanList = new ArrayList<>();
        tmpPos = 0;
        mDataBinding.ivChangeBgBack.setOnClickListener(this);
        mDataBinding.ivChangeBgConfirm.setOnClickListener(this);
        mDataBinding.rvChangeBgColor.setLayoutManager(new GridLayoutManager(mContext, 6));
        mChangeBgAdapter = new ColorAdapter();
        mDataBinding.rvChangeBgColor.setAdapter(mChangeBgAdapter);
        mChangeBgAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        mDataBinding.ivChangeBgImg.getTfImgView().setImageBitmap(changeBgBitmap);
        getColorData();
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        ColorBean bean = mChangeBgAdapter.getItem(position);
        // The previous item is cleared before the new one is set, so clicking the selected item
        // again leaves it selected; the full refresh redraws both cells.
        mChangeBgAdapter.getItem(tmpPos).setSelected(false);
        bean.setSelected(true);
        tmpPos = position;
        mChangeBgAdapter.notifyDataSetChanged();
        // Colours are stored as hex strings, so parseColor turns e.g. "#308DFF" into the int the
        // view needs.
        mDataBinding.flChangeBgContainer.setBackgroundColor(Color.parseColor(bean.getColor()));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivChangeBgBack:
                finish();
                break;
            default:
                super.onClick(view);
        }
    }

    private void getColorData() {
        ColorBeanUtil.addColor("#FFFFFF", mColorBeanList);
        ColorBeanUtil.addColor("#000000", mColorBeanList);
        ColorBeanUtil.addColor("#308DFF", mColorBeanList);
        ColorBeanUtil.addColor("#F72323", mColorBeanList);
        ColorBeanUtil.addColor("#A6B2C9", mColorBeanList);
        ColorBeanUtil.addColor("#812A15", mColorBeanList);
        // The first colour is white and tmpPos is 0, so the initial background and the highlighted
        // cell agree.
        mDataBinding.flChangeBgContainer.setBackgroundColor(Color.parseColor("#FFFFFF"));
        mColorBeanList.get(tmpPos).setSelected(true);
        mChangeBgAdapter.setList(mColorBeanList);
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.ivChangeBgConfirm) {
            showDialog(getString(R.string.save_loading));
            RxUtil.create(new RxUtil.Callback<Bitmap>() {
                @Override
                public void doBackground(ObservableEmitter emitter) {
                    // The bitmap is drawn from the container, so it holds both the picture and the
                    // chosen background colour.
                    emitter.onNext(BitmapUtil.viewToBitmap(mDataBinding.flChangeBgContainer));
                }

                @Override
                public void accept(Bitmap bitmap) {
                    dismissDialog();
                    PreviewActivity.previewType = 7;
                    // Pixel text comes from the rendered bitmap, e.g. 720x960px; the size is a
                    // random value from 30000 to 1000000 formatted with two decimals.
                    PreviewActivity.previewPixel = bitmap.getWidth() + "x" + bitmap.getHeight() + "px";
                    PreviewActivity.previewSize = FileSizeUtil.formatSize(MathUtil.randomInt(30000, 1000000), 2);
                    PreviewActivity.previewBitmap = bitmap;
                    startActivity(PreviewActivity.class);
                }
            });
        }
    }
}
