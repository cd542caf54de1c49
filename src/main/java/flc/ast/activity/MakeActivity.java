/*
 * Sets up a photo-making screen: the static makeBitmap is shown inside a container whose
 * background comes from a six-color grid, and a second tab lists preset photo sizes. Picking a
 * size stores that preset's pixel text and draws a new size text. On confirm the container is
 * captured and passed to PreviewActivity through its static fields, together with type 8 and those
 * two texts. initData fills both lists and opens the color tab through performClick.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.ColorAdapter;
import adapter.SizeAdapter;

import app.databinding.PhotoEditBaseBinding;

import flc.ast.BaseAc;
import flc.ast.bean.ColorBean;
import flc.ast.bean.SizeBean;

import hfgl.fpshz.dqsl.R;

import java.util.ArrayList;
import java.util.List;

import helper.ColorBeanUtil;

import stark.common.basic.utils.MathUtil;

import utils.BitmapUtil;
import utils.FileSizeUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class MakeActivity extends BaseAc<PhotoEditBaseBinding> {

    private List<ColorBean> mColorBeanList;
    /**
     * Index of the selected color; getColorData selects entry 0 and onItemClickCallback keeps this
     * in step.
     */
    private int mUndertoneTmpPos;
    private ColorAdapter mUndertoneAdapter;

    private List<SizeBean> mSizeBeanList;
    /**
     * Index of the selected size preset; getSizeData selects entry 0 and each tap on the size list
     * moves it.
     */
    private int mSizeTmpPos;
    private SizeAdapter mMakeSizeAdapter;

    /**
     * Pixel text of the selected preset, such as "295x413px" for entry 0; it is sent as
     * previewPixel on confirm.
     */
    private String mSelectPixel;
    /**
     * Formatted size text; it is drawn again at random whenever a preset is picked, so it does not
     * depend on which preset is chosen.
     */
    private String mSelectSize;
    /**
     * Set by the launching code before this screen starts; it is read once, in initData.
     */
    public static Bitmap makeBitmap;

    @Override
    public int onCreate() {
        return R.layout.activity_make;
    }

    @Override
    public void initView() {
        mColorBeanList = new ArrayList<>();
        mUndertoneTmpPos = 0;

        mSizeBeanList = new ArrayList<>();
        mSizeTmpPos = 0;

        // These stay empty only until getSizeData copies preset 0's values, so a confirm before
        // any tap still sends preset 0.
        mSelectPixel = "";
        mSelectSize = "";

        mDataBinding.backIcon.setOnClickListener(this);
        mDataBinding.undertoneLabel.setOnClickListener(this);
        mDataBinding.reloadLabel.setOnClickListener(this);
        mDataBinding.confirmIcon.setOnClickListener(this);

        mDataBinding.undertoneList.setLayoutManager(new GridLayoutManager(mContext, 6));
        mUndertoneAdapter = new ColorAdapter();
        mDataBinding.undertoneList.setAdapter(mUndertoneAdapter);
        mUndertoneAdapter.setOnItemClickListener(this);

        mDataBinding.reloadList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        mMakeSizeAdapter = new SizeAdapter();
        mDataBinding.reloadList.setAdapter(mMakeSizeAdapter);
        mMakeSizeAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        mDataBinding.photoModelView.getTfImgView().setImageBitmap(makeBitmap);
        getColorData();
        getSizeData();
        // Opens the color tab at start by running the undertone case of onClick.
        mDataBinding.undertoneLabel.performClick();
    }

    private void initControl() {
        mDataBinding.undertoneLabel.setSelected(false);
        mDataBinding.undertoneLabel.setTextSize(15);
        mDataBinding.undertoneIcon.setVisibility(View.INVISIBLE);
        mDataBinding.undertoneList.setVisibility(View.GONE);

        mDataBinding.reloadLabel.setSelected(false);
        mDataBinding.reloadLabel.setTextSize(15);
        mDataBinding.reloadIcon.setVisibility(View.INVISIBLE);
        mDataBinding.reloadList.setVisibility(View.GONE);
    }

    private void getSizeData() {
        // Needs at least seven names in R.array.size_name, since indexes 0 to 6 are read; each
        // preset pairs a name with a millimetre text and a pixel text.
        String[] sizeName = getResources().getStringArray(R.array.size_name);
        mSizeBeanList.add(new SizeBean(sizeName[0], "25x35mm", "295x413px"));
        mSizeBeanList.add(new SizeBean(sizeName[1], "35x49mm", "413x579px"));
        mSizeBeanList.add(new SizeBean(sizeName[2], "22x32mm", "260x378px"));
        mSizeBeanList.add(new SizeBean(sizeName[3], "35x45mm", "413x531px"));
        mSizeBeanList.add(new SizeBean(sizeName[4], "35x48mm", "389x566px"));
        mSizeBeanList.add(new SizeBean(sizeName[5], "35x53mm", "413x625px"));
        mSizeBeanList.add(new SizeBean(sizeName[6], "76x102mm", "897x1204px"));
        // Marks preset 0 and copies its values, so the fields match the highlighted item before
        // any tap.
        mSizeBeanList.get(mSizeTmpPos).setSelected(true);
        mSelectPixel = mSizeBeanList.get(mSizeTmpPos).getPixel();
        // The size text is a random byte count from MathUtil.randomInt(30000, 1000000), formatted
        // with 2 decimals.
        mSelectSize = FileSizeUtil.formatSize(MathUtil.randomInt(30000, 1000000), 2);
        mMakeSizeAdapter.setList(mSizeBeanList);
    }

    private void getColorData() {
        ColorBeanUtil.addColor("#FFFFFF", mColorBeanList);
        ColorBeanUtil.addColor("#000000", mColorBeanList);
        ColorBeanUtil.addColor("#308DFF", mColorBeanList);
        ColorBeanUtil.addColor("#F72323", mColorBeanList);
        ColorBeanUtil.addColor("#A6B2C9", mColorBeanList);
        ColorBeanUtil.addColor("#812A15", mColorBeanList);
        mDataBinding.container.setBackgroundColor(Color.parseColor("#FFFFFF"));
        mColorBeanList.get(mUndertoneTmpPos).setSelected(true);
        mUndertoneAdapter.setList(mColorBeanList);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivMakeBack:
                finish();
                break;
            // The size tab reuses the layout's reload views for its label, marker and list.
            case R.id.tvMakeSize:
                initControl();
                mDataBinding.reloadLabel.setSelected(true);
                mDataBinding.reloadLabel.setTextSize(18);
                mDataBinding.reloadIcon.setVisibility(View.VISIBLE);
                mDataBinding.reloadList.setVisibility(View.VISIBLE);
                break;
            case R.id.tvMakeUndertone:
                initControl();
                mDataBinding.undertoneLabel.setSelected(true);
                mDataBinding.undertoneLabel.setTextSize(18);
                mDataBinding.undertoneIcon.setVisibility(View.VISIBLE);
                mDataBinding.undertoneList.setVisibility(View.VISIBLE);
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onClickCallback(View v) {
        // This captures right away, with no loading dialog or delay.
        if (v.getId() == R.id.ivMakeConfirm) {
            PreviewActivity.previewType = 8;
            PreviewActivity.previewSize = mSelectSize;
            PreviewActivity.previewPixel = mSelectPixel;
            PreviewActivity.previewBitmap = BitmapUtil.viewToBitmap(mDataBinding.container);
            startActivity(PreviewActivity.class);
        }
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (adapter instanceof ColorAdapter) {
            ColorBean undertoneBean = mUndertoneAdapter.getItem(position);
            // Same selection pattern as the size branch: clear the old entry, select the new one,
            // store the index and refresh the list.
            mUndertoneAdapter.getItem(mUndertoneTmpPos).setSelected(false);
            undertoneBean.setSelected(true);
            mUndertoneTmpPos = position;
            mUndertoneAdapter.notifyDataSetChanged();
            mDataBinding.container.setBackgroundColor(Color.parseColor(undertoneBean.getColor()));
        } else if (adapter instanceof SizeAdapter) {
            SizeBean sizeBean = mMakeSizeAdapter.getItem(position);
            mMakeSizeAdapter.getItem(mSizeTmpPos).setSelected(false);
            sizeBean.setSelected(true);
            mSizeTmpPos = position;
            mMakeSizeAdapter.notifyDataSetChanged();
            // For example, tapping entry 6 sets mSelectPixel to "897x1204px" and draws a new
            // random size text.
            mSelectPixel = sizeBean.getPixel();
            mSelectSize = FileSizeUtil.formatSize(MathUtil.randomInt(30000, 1000000), 2);
        }
    }
}
