/*
 * Builds a collage from the image paths placed in the static picPuzzleList before launch. Each
 * image is scaled off the main thread and handed to the puzzle view, and two tabs let the user
 * switch layouts and border colours. initView sets the first layout and starts loading; initData
 * then fills the colour grid and opens the layout tab through a simulated click. Both adapters
 * report taps to onItemClickCallback, which tells them apart by adapter type. Confirming renders
 * the puzzle view to a bitmap and passes it to PreviewActivity through that class's static fields.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.stark.jigsaw.puzzle.PuzzleUtils;
import com.stark.jigsaw.puzzle.template.slant.NumberSlantLayout;
import com.stark.jigsaw.puzzle.template.straight.NumberStraightLayout;

import app.databinding.ActivityPicPuzzleBinding;

import adapter.ColorAdapter;
import adapter.PuzzleStyleAdapter;

import flc.ast.BaseAc;
import flc.ast.bean.ColorBean;

import hfgl.fpshz.dqsl.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import helper.ColorBeanUtil;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.MathUtil;
import stark.common.basic.utils.RxUtil;

import utils.BitmapUtil;
import utils.FileSizeUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class PicPuzzleActivity extends BaseAc<ActivityPicPuzzleBinding> {

    /**
     * Must be set by the caller before this activity starts. Its size picks the layouts offered
     * and the first layout shown, and each entry becomes one piece.
     */
    public static List<String> picPuzzleList;

    private PuzzleStyleAdapter mStyleAdapter;
    private ColorAdapter mColorAdapter;
    private List<ColorBean> mColorBeanList;
    /**
     * Scaled bitmaps in the same order as picPuzzleList. getPuzzleViewStyleImage fills this list
     * in the background, and it is handed to the puzzle view again whenever the layout changes, so
     * the images are not reloaded.
     */
    List<Bitmap> mBmpList;
    /**
     * Index of the highlighted layout in the style list, starting at 0.
     */
    private int tmpStylePos;
    /**
     * Index of the selected border colour, kept so the next tap can clear the old selection.
     */
    private int tmpColorPos;

    /**
     * 通过路径获取缩放后的bitmap
     *
     * @param imgPath 完整图片路径
     * @param width   目标宽
     * @param height  目标高
     */
    private Bitmap getScaleBitmap(String imgPath, int width, int height) {
        // Glide's submit(...).get() blocks until the image is decoded at the requested size, so
        // this must run off the main thread, as it does from doBackground.
        Bitmap ret;
        try {
            ret = Glide.with(this)
                    .asBitmap()
                    .load(imgPath)
                    .submit(width, height).get();
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
            // If Glide fails, the file is decoded at full size and then scaled to exactly width by
            // height, which stretches it if the aspect ratio differs.
            ret = BitmapFactory.decodeFile(imgPath);
            ret = Bitmap.createScaledBitmap(ret, width, height, true);
        }
        return ret;
    }

    @Override
    public void initView() {
        // These fields must exist before getPuzzleViewStyleImage runs, because its background task
        // appends to mBmpList.
        tmpStylePos = 0;
        mBmpList = new ArrayList<>();
        mColorBeanList = new ArrayList<>();
        tmpColorPos = 0;
        getPuzzleViewStyleImage();
        mDataBinding.ivPicPuzzleBack.setOnClickListener(this);
        mDataBinding.tvPicPuzzleFrame.setOnClickListener(this);
        mDataBinding.tvPicPuzzleLayout.setOnClickListener(this);
        mDataBinding.ivPicPuzzleConfirm.setOnClickListener(this);

        mDataBinding.rvPicPuzzleStyle.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mStyleAdapter = new PuzzleStyleAdapter();
        mDataBinding.rvPicPuzzleStyle.setAdapter(mStyleAdapter);
        // The selection index is set before the list, so the first bind already highlights item 0.
        mStyleAdapter.selectedPosition = tmpStylePos;
        // Only layouts for exactly this many pictures are offered; for example, three paths give
        // the three-piece layouts.
        mStyleAdapter.setList(PuzzleUtils.getPuzzleLayouts(picPuzzleList.size()));
        mStyleAdapter.setOnItemClickListener(this);

        // Six swatches per row. The colours themselves are supplied later by getColorData in
        // initData.
        mDataBinding.rvPicPuzzleColor.setLayoutManager(new GridLayoutManager(mContext, 6));
        mColorAdapter = new ColorAdapter();
        mDataBinding.rvPicPuzzleColor.setAdapter(mColorAdapter);
        mColorAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int pos) {
        if (adapter instanceof PuzzleStyleAdapter) {
            // Items of neither layout class keep these defaults and get type 0 with theme 0.
            int theme = 0;
            int type = 0;
            // Straight layouts map to type 1 and slant layouts to type 0, the same numbering
            // getPuzzleViewStyleImage uses when it picks the first layout.
            if (mStyleAdapter.getItem(pos) instanceof NumberStraightLayout) {
                theme = ((NumberStraightLayout) mStyleAdapter.getItem(pos)).getTheme();
                type = 1;
            } else if (mStyleAdapter.getItem(pos) instanceof NumberSlantLayout) {
                theme = ((NumberSlantLayout) mStyleAdapter.getItem(pos)).getTheme();
                type = 0;
            }

            // A freshly set layout has no pieces, so the bitmaps already in mBmpList are added
            // again rather than reloaded from disk.
            mDataBinding.puzzleView.setPuzzleLayout(PuzzleUtils.getPuzzleLayout(type, picPuzzleList.size(), theme));
            mDataBinding.puzzleView.addPieces(mBmpList);
            tmpStylePos = pos;
            mStyleAdapter.selectedPosition = tmpStylePos;
            mStyleAdapter.notifyDataSetChanged();
        } else if (adapter instanceof ColorAdapter) {
            ColorBean pointColor = mColorAdapter.getItem(pos);
            // The old swatch is cleared before the new one is marked, so only one stays selected;
            // tapping the same swatch clears it and then sets it again.
            mColorAdapter.getItem(tmpColorPos).setSelected(false);
            pointColor.setSelected(true);

            tmpColorPos = pos;
            mColorAdapter.notifyDataSetChanged();
            //设置边框颜色
            mDataBinding.puzzleView.setLineColor(Color.parseColor(pointColor.getColor()));
            // The same colour is applied to the normal lines, the selected piece's outline and its
            // handle bars.
            mDataBinding.puzzleView.setSelectedLineColor(Color.parseColor(pointColor.getColor()));
            mDataBinding.puzzleView.setHandleBarColor(Color.parseColor(pointColor.getColor()));
        }
    }

    /**
     * Twelve swatches are added, the entry at tmpColorPos (index 0 on first run) is marked, and
     * that colour is applied to the puzzle view so the initial lines match the highlighted swatch.
     */
    private void getColorData() {
        ColorBeanUtil.addColor("#FFFFFF", mColorBeanList);
        ColorBeanUtil.addColor("#000000", mColorBeanList);
        ColorBeanUtil.addColor("#308DFF", mColorBeanList);
        ColorBeanUtil.addColor("#F72323", mColorBeanList);
        ColorBeanUtil.addColor("#00E9FF", mColorBeanList);
        ColorBeanUtil.addColor("#CDA163", mColorBeanList);
        ColorBeanUtil.addColor("#BEE29E", mColorBeanList);
        ColorBeanUtil.addColor("#FFDF8D", mColorBeanList);
        ColorBeanUtil.addColor("#4C78FF", mColorBeanList);
        ColorBeanUtil.addColor("#FF6159", mColorBeanList);
        ColorBeanUtil.addColor("#00B8AB", mColorBeanList);
        ColorBeanUtil.addColor("#812A15", mColorBeanList);
        mColorBeanList.get(tmpColorPos).setSelected(true);
        mDataBinding.puzzleView.setLineColor(Color.parseColor(mColorBeanList.get(tmpColorPos).getColor()));
        mDataBinding.puzzleView.setSelectedLineColor(Color.parseColor(mColorBeanList.get(tmpColorPos).getColor()));
        mDataBinding.puzzleView.setHandleBarColor(Color.parseColor(mColorBeanList.get(tmpColorPos).getColor()));
        // The list goes to the adapter last, so the first bind already shows the selection.
        mColorAdapter.setList(mColorBeanList);
    }

    private void getPuzzleViewStyleImage() {
        // More than three pictures start with type 1 (straight), otherwise type 0 (slant), always
        // with theme 0. For example, 4 paths give type 1 and 2 paths give type 0.
        int type = picPuzzleList.size() > 3 ? 1 : 0;
        mDataBinding.puzzleView.setPuzzleLayout(PuzzleUtils.getPuzzleLayout(type, picPuzzleList.size(), 0));

        // The dialog stays up until accept runs, after every picture has been scaled.
        showDialog("图片处理中...");
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                // Each piece is capped at half the reported screen width and height. For example,
                // 1080 by 2340 gives 540 by 1170, so no bitmap is as large as the full screen.
                int maxWidth = DensityUtil.getWith(mContext) / 2;
                int maxHeight = DensityUtil.getHeight(mContext) / 2;

                for (String path : picPuzzleList) {
                    //把图片缩小下
                    Bitmap scaleBitmap = getScaleBitmap(path, maxWidth, maxHeight);
                    mBmpList.add(scaleBitmap);
                }
                // One emission after the loop, so all pieces are added at once and in list order.
                emitter.onNext(true);
            }

            @Override
            public void accept(Boolean isComplete) {
                dismissDialog();
                // addPieces is posted to the view's queue rather than called directly, so it runs
                // after work already queued for that view.
                mDataBinding.puzzleView.post(new Runnable() {
                    @Override
                    public void run() {
                        mDataBinding.puzzleView.addPieces(mBmpList);
                    }
                });
            }
        });
    }

    /**
     * Resets both tabs to their unselected look and hides both panels. Each tab click calls this
     * first, so exactly one tab ends up active.
     */
    private void initControl() {
        mDataBinding.tvPicPuzzleFrame.setSelected(false);
        mDataBinding.tvPicPuzzleFrame.setTextSize(15);
        mDataBinding.picPuzzleFrameLine.setVisibility(View.INVISIBLE);
        mDataBinding.rvPicPuzzleColor.setVisibility(View.GONE);

        mDataBinding.tvPicPuzzleLayout.setSelected(false);
        mDataBinding.tvPicPuzzleLayout.setTextSize(15);
        mDataBinding.picPuzzleLayoutLine.setVisibility(View.INVISIBLE);
        mDataBinding.rvPicPuzzleStyle.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        getColorData();
        // performClick goes through onClick, so the layout tab is open when the screen starts.
        mDataBinding.tvPicPuzzleLayout.performClick();
    }

    @Override
    public void onClick(View v) {
        // Back and the two tabs are handled here. Other ids, such as the confirm button, go to the
        // base class's onClick.
        switch (v.getId()) {
            case R.id.ivPicPuzzleBack:
                finish();
                break;
            case R.id.tvPicPuzzleFrame:
                initControl();
                mDataBinding.tvPicPuzzleFrame.setSelected(true);
                mDataBinding.tvPicPuzzleFrame.setTextSize(18);
                mDataBinding.picPuzzleFrameLine.setVisibility(View.VISIBLE);
                mDataBinding.rvPicPuzzleColor.setVisibility(View.VISIBLE);
                break;
            case R.id.tvPicPuzzleLayout:
                initControl();
                mDataBinding.tvPicPuzzleLayout.setSelected(true);
                mDataBinding.tvPicPuzzleLayout.setTextSize(18);
                mDataBinding.picPuzzleLayoutLine.setVisibility(View.VISIBLE);
                mDataBinding.rvPicPuzzleStyle.setVisibility(View.VISIBLE);
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivPicPuzzleConfirm:
                showDialog(getString(R.string.save_loading));
                mDataBinding.puzzleView.clearHandling();
                mDataBinding.puzzleView.invalidate();
                RxUtil.create(new RxUtil.Callback<Bitmap>() {
                    @Override
                    public void doBackground(ObservableEmitter<Bitmap> emitter) {
                        // The whole puzzle view, with its current layout, pieces and line colour,
                        // is rendered into one bitmap.
                        emitter.onNext(BitmapUtil.viewToBitmap(mDataBinding.puzzleView));
                    }

                    @Override
                    public void accept(Bitmap bitmap) {
                        dismissDialog();
                        // PreviewActivity takes its input from these static fields, so all of them
                        // are set before it starts. Type 1 marks a puzzle result; the sticker and
                        // text screens use 2 and 3.
                        PreviewActivity.previewType = 1;
                        PreviewActivity.previewBitmap = bitmap;
                        // Text such as 540x1170px, built from the rendered bitmap's own
                        // dimensions.
                        PreviewActivity.previewPixel = bitmap.getWidth() + "x" + bitmap.getHeight() + "px";
                        PreviewActivity.previewSize = FileSizeUtil.formatSize(MathUtil.randomInt(30000, 1000000), 2);
                        startActivity(PreviewActivity.class);
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_pic_puzzle;
    }
}
