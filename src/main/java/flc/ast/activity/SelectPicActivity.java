/*
 * Lists the device's images, newest first, and lets the user pick one or, for types 1, 15 and 16,
 * several in order. The caller sets selectPicType before starting the screen, since initView
 * already uses it to choose the mode. Picks live in the shared static MediaSelection.selectedList,
 * which the grid, the result strip and confirm all read. Confirm hands either the first pick's
 * path or the whole list to the next screen through that screen's static fields, then closes this
 * one.
 */
package flc.ast.activity;

import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.picselect.entity.SelectMediaEntity;

import adapter.ResultPicAdapter;
import adapter.SelectPicAdapter;

import app.databinding.SelectPicBinding;

import flc.ast.BaseAc;
import flc.ast.bean.UploadBean;

import hfgl.fpshz.dqsl.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import selection.MediaSelection;

import stark.common.basic.utils.RxUtil;

import utils.BitmapUtil;
import utils.FileInfoUtil;

/**
 * Picks pictures from the device's gallery, newest first. selectPicType, set by the caller, names
 * where the pick goes: 1 collage, 15 batch compress and 16 (a result for UploadActivity) pick
 * several in order, the others one.
 */
public class SelectPicActivity extends BaseAc<SelectPicBinding> {

    /**
     * Also copied into ScanImageActivity and PicCompressActivity for types 7, 11, 12 and 13, so
     * those screens can tell the cases apart.
     */
    public static int selectPicType;
    private SelectPicAdapter mSelectPicAdapter;
    private ResultPicAdapter mResultPicAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_select_pic;
    }

    @Override
    public void initView() {
        // The static list outlives this screen, so picks left from an earlier visit are dropped
        // here before the grid shows.
        MediaSelection.selectedList.clear();
        mDataBinding.ivSelectPicBack.setOnClickListener(this);
        mDataBinding.tvSelectPicConfirm.setOnClickListener(this);
        mDataBinding.rvSelectPic.setLayoutManager(new GridLayoutManager(mContext, 3));
        mSelectPicAdapter = new SelectPicAdapter();
        // The adapter receives 1 in multi-pick mode and 0 otherwise.
        mSelectPicAdapter.selectMode = isMulti() ? 1 : 0;
        mDataBinding.rvSelectPic.setAdapter(mSelectPicAdapter);
        mSelectPicAdapter.setOnItemClickListener(this);
        mDataBinding.rvSelectPicResult.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        mResultPicAdapter = new ResultPicAdapter();
        mDataBinding.rvSelectPicResult.setAdapter(mResultPicAdapter);
        // The horizontal strip of picks is shown only when several pictures can be chosen.
        mDataBinding.rvSelectPicResult.setVisibility(isMulti() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initData() {
        RxUtil.create(new RxUtil.Callback<List<SelectMediaEntity>>() {
            @Override
            public void doBackground(ObservableEmitter<List<SelectMediaEntity>> emitter) {
                List<SelectMediaEntity> list = new ArrayList<>();
                // The column order matters: getLong(0) reads _ID and getString(1) reads DATA
                // below.
                String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA};
                // The query can return null, which try-with-resources allows and the loop's null
                // check covers; the cursor is closed when the block ends.
                try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                        null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
                    while (cursor != null && cursor.moveToNext()) {
                        long id = cursor.getLong(0);
                        // Each entity keeps the file path and a content URI built from the row id;
                        // id 42, for example, becomes EXTERNAL_CONTENT_URI followed by "/42".
                        list.add(new SelectMediaEntity(cursor.getString(1),
                                ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id).toString()));
                    }
                }
                // With no images or a null cursor, an empty list is emitted and the grid stays
                // empty.
                emitter.onNext(list);
            }

            @Override
            public void accept(List<SelectMediaEntity> list) {
                mSelectPicAdapter.setList(list);
            }
        });
    }

    private boolean isMulti() {
        return selectPicType == 1 || selectPicType == 15 || selectPicType == 16;
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        SelectMediaEntity entity = mSelectPicAdapter.getItem(position);
        List<SelectMediaEntity> selected = MediaSelection.selectedList;
        // Tapping a checked picture unchecks it and removes only that entry, so the remaining
        // picks keep their order.
        if (entity.isChecked()) {
            entity.setChecked(false);
            selected.remove(entity);
        } else {
            // In single mode every earlier pick is unchecked and the list is cleared, so at most
            // one picture is ever selected.
            if (!isMulti()) {
                for (SelectMediaEntity old : selected) {
                    old.setChecked(false);
                }
                selected.clear();
            }
            entity.setChecked(true);
            // Appending keeps pick order, which later becomes the collage order and the upload
            // list order.
            selected.add(entity);
        }
        // A full refresh is needed because single mode may have unchecked a cell elsewhere in the
        // grid.
        mSelectPicAdapter.notifyDataSetChanged();
        // A copy is passed, so the strip's adapter never holds the shared list itself.
        mResultPicAdapter.setList(new ArrayList<>(selected));
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivSelectPicBack) {
            finish();
        } else if (v.getId() == R.id.tvSelectPicConfirm && !MediaSelection.selectedList.isEmpty()) {
            // Only single-pick types use this path; types 1, 15 and 16 read the whole list inside
            // confirm.
            confirm(MediaSelection.selectedList.get(0).getPath());
            // For type 16, confirm has already called setResult, so closing the screen delivers
            // the result to the caller.
            finish();
        }
    }

    /**
     * Sets the statics of the screen the pick goes on to and starts it.
     */
    private void confirm(String path) {
        // A type with no matching case starts nothing, and the screen still closes after confirm.
        switch (selectPicType) {
            case 1:
                List<String> paths = new ArrayList<>();
                for (SelectMediaEntity entity : MediaSelection.selectedList) {
                    paths.add(entity.getPath());
                }
                PicPuzzleActivity.picPuzzleList = paths;
                startActivity(PicPuzzleActivity.class);
                break;
            case 2:
                PicStickerActivity.picStickerPath = path;
                startActivity(PicStickerActivity.class);
                break;
            case 3:
                PicTextActivity.picTextPath = path;
                startActivity(PicTextActivity.class);
                break;
            case 4:
                PicTonalActivity.picTonalPath = path;
                startActivity(PicTonalActivity.class);
                break;
            case 7:
            case 11:
                ScanImageActivity.scanImageType = selectPicType;
                // decodeFile returns null when the file cannot be decoded, so the next screen may
                // receive a null bitmap.
                ScanImageActivity.scanImageBitmap = BitmapUtil.decodeFile(path);
                startActivity(ScanImageActivity.class);
                break;
            case 9:
                TailorActivity.tailorBitmap = BitmapUtil.decodeFile(path);
                startActivity(TailorActivity.class);
                break;
            case 10:
                CropActivity.cropPath = path;
                startActivity(CropActivity.class);
                break;
            case 12:
            case 13:
                PicCompressActivity.picCompressType = selectPicType;
                PicCompressActivity.picCompressPath = path;
                startActivity(PicCompressActivity.class);
                break;
            case 14:
                AppointCompressActivity.appointCompressPath = path;
                startActivity(AppointCompressActivity.class);
                break;
            case 15:
                UploadActivity.uploadList = getUploadList();
                startActivity(UploadActivity.class);
                break;
            case 16:
                // The list travels as a Serializable extra under the key "selectList", which works
                // because UploadBean implements Serializable.
                setResult(RESULT_OK, new Intent().putExtra("selectList", getUploadList()));
                break;
        }
    }

    /**
     * Builds one UploadBean per pick, in pick order. Each picture is fully decoded just to read
     * its size: a 1080 by 1920 image gives "1080x1920px", and an undecodable file gives "". The
     * size text comes from the file length; for example, 1536 bytes gives "1.50KB".
     */
    private ArrayList<UploadBean> getUploadList() {
        ArrayList<UploadBean> list = new ArrayList<>();
        for (SelectMediaEntity entity : MediaSelection.selectedList) {
            String path = entity.getPath();
            Bitmap bitmap = BitmapUtil.decodeFile(path);
            String pixel = bitmap == null ? "" : bitmap.getWidth() + "x" + bitmap.getHeight() + "px";
            list.add(new UploadBean(path, new File(path).getName(), pixel, FileInfoUtil.getFileSizeText(path)));
        }
        return list;
    }
}
