/*
 * Fills three lists: a two-column grid of features, a row of ID photo sizes and a row of crop
 * sizes. Each tap is routed by which adapter sent it. A feature tap sets
 * SelectPicActivity.selectPicType and opens the picker. A crop size tap also stores the size in
 * CropActivity.cropBean first. An ID size tap keeps the size in mTipsBean and opens TipsDialog,
 * which calls back onShot to use the camera or onUpload to use the picker. Values go to the next
 * screen through static fields, so each one must be set before that screen is started.
 */
package flc.ast.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import adapter.HomeAdapter;
import adapter.IdPhotoAdapter;
import adapter.ImageSizeAdapter;

import app.databinding.HomeBinding;

import flc.ast.BaseAc;
import flc.ast.bean.HomeBean;
import flc.ast.dialog.TipsDialog;

import hfgl.fpshz.dqsl.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The start screen: every feature, the ID photo sizes and the crop sizes. A feature picks its
 * picture(s) through SelectPicActivity, whose type names the screen the pick goes on to.
 */
public class HomeActivity extends BaseAc<HomeBinding> implements TipsDialog.OnTipsListener {

    /**
     * Marks the camera request so onActivityResult can tell it apart from other results.
     */
    private static final int REQUEST_SHOT = 200;
    /**
     * SelectPicActivity's type for each feature row, in row order.
     */
    private static final int[] FEATURE_TYPES = {1, 2, 3, 4, 7, 9, 12, 13, 14, 15};
    /**
     * SCALES, PIXELS and SIZE_ICONS are parallel arrays: index i in each describes the same size,
     * for example index 1 is 35x49mm at 413x579px with ic_size_2.
     */
    private static final String[] SCALES = {"25x35mm", "35x49mm", "22x32mm", "35x45mm", "35x48mm", "35x53mm", "76x102mm"};
    private static final String[] PIXELS = {"295x413px", "413x579px", "260x378px", "413x531px", "389x566px", "413x625px", "897x1204px"};
    private static final int[] SIZE_ICONS = {R.drawable.ic_size_1, R.drawable.ic_size_2, R.drawable.ic_size_3,
            R.drawable.ic_size_4, R.drawable.ic_size_5, R.drawable.ic_size_6, R.drawable.ic_size_7};

    private HomeAdapter mHomeAdapter;
    private IdPhotoAdapter mIdPhotoAdapter;
    private ImageSizeAdapter mImageSizeAdapter;
    /**
     * Holds the last tapped ID size between the tap and the dialog's callbacks, which read its
     * pixel text.
     */
    private HomeBean mTipsBean;

    @Override
    public int onCreate() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        // Two columns, so the ten features take five rows.
        mDataBinding.rvHome.setLayoutManager(new GridLayoutManager(mContext, 2));
        mHomeAdapter = new HomeAdapter();
        mDataBinding.rvHome.setAdapter(mHomeAdapter);
        mHomeAdapter.setOnItemClickListener(this);

        mDataBinding.rvIdPhoto.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        mIdPhotoAdapter = new IdPhotoAdapter();
        mDataBinding.rvIdPhoto.setAdapter(mIdPhotoAdapter);
        mIdPhotoAdapter.setOnItemClickListener(this);

        mDataBinding.rvImageSize.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        mImageSizeAdapter = new ImageSizeAdapter();
        mDataBinding.rvImageSize.setAdapter(mImageSizeAdapter);
        mImageSizeAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        List<HomeBean> features = new ArrayList<>();
        // The order of these rows must match FEATURE_TYPES. For example, row 4 (change background)
        // maps to picker type 7.
        features.add(new HomeBean(R.drawable.ic_home_puzzle, "拼图", "", ""));
        features.add(new HomeBean(R.drawable.ic_home_sticker, "贴纸", "", ""));
        features.add(new HomeBean(R.drawable.ic_home_text, "文字", "", ""));
        features.add(new HomeBean(R.drawable.ic_home_tonal, "调色", "", ""));
        features.add(new HomeBean(R.drawable.ic_home_change_bg, "换背景", "", ""));
        features.add(new HomeBean(R.drawable.ic_home_tailor, "裁剪", "", ""));
        features.add(new HomeBean(R.drawable.ic_home_id_compress, "证件照压缩", "", ""));
        features.add(new HomeBean(R.drawable.ic_home_png_compress, "PNG压缩", "", ""));
        features.add(new HomeBean(R.drawable.ic_home_appoint_compress, "指定大小压缩", "", ""));
        features.add(new HomeBean(R.drawable.ic_home_batch_compress, "批量压缩", "", ""));
        mHomeAdapter.setList(features);

        // The resource array must have at least as many names as SCALES has entries (seven), or
        // the loop fails on a missing index.
        String[] sizeName = getResources().getStringArray(R.array.size_name);
        List<HomeBean> idSizes = new ArrayList<>();
        List<HomeBean> cropSizes = new ArrayList<>();
        // The custom entry comes first, so crop position p is size p - 1: position 1 is 25x35mm,
        // while ID position 0 is 25x35mm.
        cropSizes.add(new HomeBean(R.drawable.ic_size_custom, "自定义", "自定义", ""));
        for (int i = 0; i < SCALES.length; i++) {
            idSizes.add(new HomeBean(SIZE_ICONS[i], sizeName[i], SCALES[i], PIXELS[i]));
            cropSizes.add(new HomeBean(SIZE_ICONS[i], sizeName[i], SCALES[i], PIXELS[i]));
        }
        mIdPhotoAdapter.setList(idSizes);
        mImageSizeAdapter.setList(cropSizes);
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (adapter == mHomeAdapter) {
            // The tapped position indexes FEATURE_TYPES directly, so the feature list and that
            // array must stay the same length.
            selectPic(FEATURE_TYPES[position]);
        } else if (adapter == mIdPhotoAdapter) {
            // Kept for onShot, onUpload and onActivityResult, which run after the dialog closes.
            mTipsBean = mIdPhotoAdapter.getItem(position);
            TipsDialog dialog = new TipsDialog(mContext);
            dialog.setBean(mTipsBean);
            dialog.setListener(this);
            dialog.show();
        } else if (adapter == mImageSizeAdapter) {
            // Set before the picker opens so the crop screen later finds the chosen size; type 10
            // marks the crop path.
            CropActivity.cropBean = mImageSizeAdapter.getItem(position);
            selectPic(10);
        }
    }

    private void selectPic(int type) {
        // Static handoff: the picker reads this type after it starts, so it is written before
        // startActivity.
        SelectPicActivity.selectPicType = type;
        startActivity(SelectPicActivity.class);
    }

    @Override
    public void onShot() {
        // Without an output uri, the camera returns only a small bitmap in the result extras under
        // "data".
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_SHOT);
    }

    @Override
    public void onUpload() {
        // mTipsBean was set by the ID size tap that opened the dialog.
        ScanImageActivity.scanImagePixel = mTipsBean.getPixel();
        selectPic(11);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs only for a successful camera result that carries extras; a cancelled shot or a
        // missing intent does nothing.
        if (requestCode == REQUEST_SHOT && resultCode == RESULT_OK && data != null && data.getExtras() != null) {
            // Type 11 matches the picker type that onUpload uses, so both paths reach the scan
            // screen in the same mode.
            ScanImageActivity.scanImageType = 11;
            ScanImageActivity.scanImageBitmap = (Bitmap) data.getExtras().get("data");
            ScanImageActivity.scanImagePixel = mTipsBean.getPixel();
            startActivity(ScanImageActivity.class);
        }
    }
}
