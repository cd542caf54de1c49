/*
 * Builds an editing screen for a photo: the static identificationBitmap is shown inside a
 * container whose background the user picks from a color grid, and clothing images picked from a
 * horizontal list are laid over it as stickers. initView wires the listeners and adapters,
 * initData fills both lists and opens the color panel, and item taps keep one selected entry per
 * list through a remembered index. On confirm the container is captured as a bitmap and handed to
 * PreviewActivity through its static fields, together with identificationPixel and a size text.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.ClothesAdapter;
import adapter.ColorAdapter;

import app.databinding.PhotoBaseBinding;

import flc.ast.BaseAc;
import flc.ast.bean.ChangeClothesBean;
import flc.ast.bean.ColorBean;

import hfgl.fpshz.dqsl.R;

import java.util.ArrayList;
import java.util.List;

import helper.ColorBeanUtil;

import stark.common.basic.utils.MathUtil;

import utils.BitmapUtil;
import utils.FileSizeUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class IdentificationActivity extends BaseAc<PhotoBaseBinding> {

    private List<ColorBean> mColorBeanList;
    /**
     * Index into mColorBeanList of the one color marked selected; it starts at 0 to match the
     * entry that getColorData selects.
     */
    private int mUndertoneTmpPos;
    private ColorAdapter mUndertoneAdapter;

    private List<ChangeClothesBean> mChangeClothesBeanList;
    /**
     * Index of the last tapped clothes entry; onItemClickCallback clears the entry at this index
     * before selecting a new one.
     */
    private int mChangeClothesTmpPos;
    private ClothesAdapter mClothesAdapter;

    /**
     * Set by the launching code before this screen starts; it is read once, in initData.
     */
    public static Bitmap identificationBitmap;

    /**
     * Nothing here assigns it; on confirm it is passed unchanged to PreviewActivity.previewPixel.
     */
    public static String identificationPixel;


    @Override
    public int onCreate() {
        return R.layout.activity_identification;
    }

    @Override
    public void initView() {
        mColorBeanList = new ArrayList<>();
        mUndertoneTmpPos = 0;

        mChangeClothesBeanList = new ArrayList<>();
        mChangeClothesTmpPos = 0;

        // All four views share this activity as their listener; back and the two labels are
        // handled in onClick, and any other id goes on to the base class's onClick.
        mDataBinding.backIcon.setOnClickListener(this);
        mDataBinding.undertoneLabel.setOnClickListener(this);
        mDataBinding.reloadLabel.setOnClickListener(this);
        mDataBinding.confirmIcon.setOnClickListener(this);

        // Six columns, so the six colors added in getColorData fill one row.
        mDataBinding.undertoneList.setLayoutManager(new GridLayoutManager(mContext, 6));
        mUndertoneAdapter = new ColorAdapter();
        mDataBinding.undertoneList.setAdapter(mUndertoneAdapter);
        // Both adapters report taps to the same onItemClickCallback, which tells them apart by
        // adapter type.
        mUndertoneAdapter.setOnItemClickListener(this);

        mDataBinding.reloadList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        mClothesAdapter = new ClothesAdapter();
        mDataBinding.reloadList.setAdapter(mClothesAdapter);
        mClothesAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        mDataBinding.photoModelView.getTfImgView().setImageBitmap(identificationBitmap);
        // Both loaders fill the lists and adapters created in initView.
        getColorData();
        getChangeClothesData();
        // Simulates a tap so onClick runs the undertone case, which leaves the color grid visible
        // and the clothes list hidden at start.
        mDataBinding.undertoneLabel.performClick();
    }

    /**
     * Resets both tabs to the unselected look: 15sp text, hidden marker and list gone. Each tab
     * case in onClick calls this first and then highlights only its own tab, so at most one panel
     * is open.
     */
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

    /**
     * Each entry pairs a small drawable with a big one; only the big one is decoded, in
     * onItemClickCallback. No entry starts selected here, but mChangeClothesTmpPos is 0, so the
     * first tap clears entry 0.
     */
    private void getChangeClothesData() {
        mChangeClothesBeanList.add(new ChangeClothesBean(R.drawable.man_small_1, R.drawable.man_big_1));
        mChangeClothesBeanList.add(new ChangeClothesBean(R.drawable.woman_small_1, R.drawable.woman_big_1));
        mChangeClothesBeanList.add(new ChangeClothesBean(R.drawable.man_small_3, R.drawable.man_big_3));
        mChangeClothesBeanList.add(new ChangeClothesBean(R.drawable.woman_small_2, R.drawable.woman_big_2));
        mChangeClothesBeanList.add(new ChangeClothesBean(R.drawable.man_small_2, R.drawable.man_big_2));
        mChangeClothesBeanList.add(new ChangeClothesBean(R.drawable.woman_small_3, R.drawable.woman_big_3));
        mChangeClothesBeanList.add(new ChangeClothesBean(R.drawable.man_small_4, R.drawable.man_big_4));
        mChangeClothesBeanList.add(new ChangeClothesBean(R.drawable.woman_small_4, R.drawable.woman_big_4));
        mChangeClothesBeanList.add(new ChangeClothesBean(R.drawable.man_small_5, R.drawable.man_big_5));
        mChangeClothesBeanList.add(new ChangeClothesBean(R.drawable.woman_small_5, R.drawable.woman_big_5));
        mChangeClothesBeanList.add(new ChangeClothesBean(R.drawable.man_small_6, R.drawable.man_big_7));
        mChangeClothesBeanList.add(new ChangeClothesBean(R.drawable.woman_small_6, R.drawable.woman_big_6));
        mChangeClothesBeanList.add(new ChangeClothesBean(R.drawable.man_small_7, R.drawable.man_big_8));
        mChangeClothesBeanList.add(new ChangeClothesBean(R.drawable.woman_small_7, R.drawable.woman_big_7));
        mChangeClothesBeanList.add(new ChangeClothesBean(R.drawable.man_small_8, R.drawable.man_big_9));
        mChangeClothesBeanList.add(new ChangeClothesBean(R.drawable.woman_small_8, R.drawable.woman_big_8));
        mChangeClothesBeanList.add(new ChangeClothesBean(R.drawable.man_small_9, R.drawable.man_big_10));
        mChangeClothesBeanList.add(new ChangeClothesBean(R.drawable.woman_small_9, R.drawable.woman_big_9));
        mChangeClothesBeanList.add(new ChangeClothesBean(R.drawable.man_small_10, R.drawable.man_big_6));
        mChangeClothesBeanList.add(new ChangeClothesBean(R.drawable.woman_small_10, R.drawable.woman_big_10));
        mClothesAdapter.setList(mChangeClothesBeanList);
    }

    /**
     * Fills the palette, colors the container with the first entry's value and marks that entry
     * selected, so the background, the highlighted item and mUndertoneTmpPos agree before any tap.
     */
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
            case R.id.ivIdentificationBack:
                finish();
                break;
            case R.id.tvIdentificationReload:
                initControl();
                mDataBinding.reloadLabel.setSelected(true);
                mDataBinding.reloadLabel.setTextSize(18);
                mDataBinding.reloadIcon.setVisibility(View.VISIBLE);
                mDataBinding.reloadList.setVisibility(View.VISIBLE);
                break;
            case R.id.tvIdentificationUndertone:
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
        // The confirm id has no case in onClick; it is handled here.
        if (v.getId() == R.id.ivIdentificationConfirm) {
            showDialog(getString(R.string.make_loading));
            // Hides the sticker view's helper tools so they stay out of the capture; the 50 ms
            // delay below gives the view time to redraw before viewToBitmap runs.
            mDataBinding.stickerView.setShowHelpToolFlag(false);
            mDataBinding.stickerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismissDialog();
                    // PreviewActivity reads these static fields once it starts, so they are all
                    // set before startActivity; 11 is the type this screen passes.
                    PreviewActivity.previewType = 11;
                    // The size text is a random byte count from MathUtil.randomInt(30000,
                    // 1000000), formatted with 2 decimals, and does not come from the captured
                    // image.
                    PreviewActivity.previewSize = FileSizeUtil.formatSize(MathUtil.randomInt(30000, 1000000), 2);
                    PreviewActivity.previewPixel = identificationPixel;
                    // Captures the whole container, so the chosen background and every added
                    // sticker appear in the preview.
                    PreviewActivity.previewBitmap = BitmapUtil.viewToBitmap(mDataBinding.container);
                    startActivity(PreviewActivity.class);
                }
            }, 50);
        }
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (adapter instanceof ColorAdapter) {
            // Clears the old entry, selects the new one, stores its index and refreshes the whole
            // list. For a move from 0 to 3, entry 0 becomes unselected, entry 3 becomes selected
            // and the index becomes 3. Tapping the already selected entry clears it and sets it
            // again, so it stays selected.
            ColorBean undertoneBean = mUndertoneAdapter.getItem(position);
            mUndertoneAdapter.getItem(mUndertoneTmpPos).setSelected(false);
            undertoneBean.setSelected(true);
            mUndertoneTmpPos = position;
            mUndertoneAdapter.notifyDataSetChanged();
            // The background follows the tapped entry's color string through Color.parseColor.
            mDataBinding.container.setBackgroundColor(Color.parseColor(undertoneBean.getColor()));
        } else if (adapter instanceof ClothesAdapter) {
            ChangeClothesBean clothesBean = mClothesAdapter.getItem(position);
            mClothesAdapter.getItem(mChangeClothesTmpPos).setSelected(false);
            clothesBean.setSelected(true);
            mChangeClothesTmpPos = position;
            mClothesAdapter.notifyDataSetChanged();

            // Decodes the big drawable on every tap and adds it as a new sticker; tapping the same
            // entry again decodes and adds it again.
            Bitmap clothesBmp = BitmapFactory.decodeResource(getResources(), clothesBean.getClothesBigIcon());
            mDataBinding.stickerView.addSticker(clothesBmp);
        }
    }
}
