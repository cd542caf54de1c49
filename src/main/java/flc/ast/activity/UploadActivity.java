/*
 * Shows the pictures queued for upload and lets the user add more, preview one, or save compressed
 * copies to the public gallery. The caller fills the static uploadList before opening the screen.
 * initView pushes that list into the UploadManager singleton and gives the adapter a copy of the
 * manager's list. Pictures picked in SelectPicActivity come back through onActivityResult and are
 * added to both the manager and the adapter. Saving asks for storage permission first, then saves
 * either one item or every unsaved item through DownloadDialog. onDestroy detaches the adapter
 * from the manager, empties the manager's list and deletes the appPic folder.
 */
package flc.ast.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.BaseAc;
import flc.ast.bean.UploadBean;
import flc.ast.dialog.DownloadDialog;

import hfgl.fpshz.dqsl.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import adapter.UploadAdapter;

import app.databinding.UploadBaseBinding;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

import utils.BitmapUtil;
import utils.FileDeleteCallback;
import utils.FileInfoUtil;
import utils.StoragePathUtil;

import manager.UploadManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class UploadActivity extends BaseAc<UploadBaseBinding>
{
    /**
     * Static so the caller can fill it before starting this activity; it is read once, in
     * initView.
     */
    public static List<UploadBean> uploadList;
    /**
     * Gates the batch download: while false, tapping download only shows a tip. It is reset to
     * false when the screen starts and whenever new pictures are added.
     */
    public boolean hasCompress;
    public UploadAdapter mUploadAdapter;

    @Override
    public int onCreate()
    {
        return R.layout.activity_upload;
    }

    @Override
    public void initView()
    {
        getStartEvent5(mDataBinding.container);
        hasCompress = false;
        mDataBinding.titleText.setOnClickListener(this);
        mDataBinding.startImage.setOnClickListener(this);
        mDataBinding.downloadImage.setOnClickListener(this);
        mDataBinding.completeImage.setOnClickListener(this);
        mDataBinding.listView.setLayoutManager(new LinearLayoutManager(mContext));
        mUploadAdapter = new UploadAdapter();
        mDataBinding.listView.setAdapter(mUploadAdapter);
        // Only these two child views raise child clicks; onItemClickCallback tells them apart by
        // view id.
        mUploadAdapter.addChildClickViewIds(R.id.llUpload, R.id.tvUploadCompressDetails);
        mUploadAdapter.setOnItemClickListener(this);
        mUploadAdapter.setOnItemChildClickListener(this);

        //初始化数据
        UploadManager.getInstance().addUploads(uploadList);
        // The adapter gets its own ArrayList copy, so the manager's list and the adapter's data
        // are separate collections, which is why onActivityResult adds new picks to both.
        mUploadAdapter.setList(new ArrayList<>(UploadManager.getInstance().uploads));
    }

    @Override
    public void initData()
    {
    }

    @Override
    public void onClick(View v)
    {
        // Back and complete both just close the screen; any other id goes to the base class
        // handler.
        switch (v.getId())
        {
            case R.id.ivUploadBack:
            case R.id.ivUploadComplete:
                finish();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onClickCallback(View v)
    {
        if (v.getId() == R.id.ivUploadDownload)
        {
            if (!hasCompress)
            {
                ToastUtils.showShort(R.string.pic_compress_tips);
            }
            else
            {
                // Looks for at least one item not yet saved; if every item is already saved, only
                // a toast is shown and no permission is requested.
                boolean hasUnLoad = false;
                for (UploadBean uploadBean : mUploadAdapter.getData())
                {
                    if (!uploadBean.isHasDownload())
                    {
                        hasUnLoad = true;
                        break;
                    }
                }
                if (hasUnLoad)
                {
                    StkPermissionHelper.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .reqPermissionDesc("图片下载至手机相册，需申请文件存储权限")
                        .callback(new StkPermissionHelper.ACallback()
                        {
                            @Override
                            public void onGranted()
                            {
                                // Built inside the callback, so it reflects the adapter data at
                                // the moment permission is granted and holds only unsaved items;
                                // with 5 rows of which 2 are saved, the dialog gets 3.
                                ArrayList<UploadBean> needDownloadData = new ArrayList<>();
                                for (UploadBean uploadBean : mUploadAdapter.getData())
                                {
                                    if (!uploadBean.isHasDownload())
                                    {
                                        needDownloadData.add(uploadBean);
                                    }
                                }
                                DownloadDialog downloadDialog = new DownloadDialog(UploadActivity.this);
                                // Runs after the dialog confirms all copies are done; it marks
                                // every row as saved, including rows saved earlier, and redraws
                                // the whole list.
                                downloadDialog.setListener(() -> {
                                    //全部设置为已下载
                                    for (UploadBean uploadBean : mUploadAdapter.getData())
                                    {
                                        uploadBean.setHasDownload(true);
                                    }
                                    mUploadAdapter.notifyDataSetChanged();
                                });
                                downloadDialog.setList(needDownloadData);
                                downloadDialog.show();
                            }
                        }).request();
                }
                else
                {
                    ToastUtils.showShort(R.string.downloading_success_tips2);
                }
            }
        }
        else if (v.getId() == R.id.ivUploadStart)
        {
            // Sets the picker's static mode before launching it; request code 100 is the value
            // onActivityResult checks for.
            SelectPicActivity.selectPicType = 16;
            startActivityForResult(new Intent(mContext, SelectPicActivity.class), 100);
        }
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position)
    {
        UploadBean uploadBean = mUploadAdapter.getItem(position);
        int id = view.getId();
        // A tap on llUpload opens a preview; a tap on tvUploadCompressDetails saves just this item
        // unless it is already saved.
        if (id != R.id.llUpload)
        {
            if (id == R.id.tvUploadCompressDetails)
            {
                if (uploadBean.isHasDownload())
                {
                    ToastUtils.showShort(R.string.download_success_tips);
                }
                else
                {
                    StkPermissionHelper.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .reqPermissionDesc("图片下载至手机相册，需申请文件存储权限")
                        .callback(new StkPermissionHelper.ACallback()
                        {
                            @Override
                            public void onGranted()
                            {
                                showDialog(getString(R.string.downloading_loading));
                                RxUtil.create(new RxUtil.Callback<Uri>()
                                {
                                    @Override
                                    public void doBackground(ObservableEmitter<Uri> emitter)
                                    {
                                        // Runs on a background thread: it copies the compressed
                                        // file from app storage to shared storage and emits the
                                        // resulting Uri.
                                        Uri uri = FileP2pUtil.copyPrivateImgToPublic(mContext, uploadBean.getCompressPath());
                                        emitter.onNext(uri);
                                    }

                                    @Override
                                    public void accept(Uri uri)
                                    {
                                        // Back on the main thread: closes the loading dialog,
                                        // marks the item as saved and redraws only its row.
                                        dismissDialog();
                                        ToastUtils.showShort(R.string.download_success);
                                        uploadBean.setHasDownload(true);
                                        mUploadAdapter.notifyItemChanged(position);
                                    }
                                });
                            }
                        })
                        .request();
                }
            }
        }
        else
        {
            // PreviewActivity reads these static fields, so they must all be set before
            // startActivity; the bitmap is decoded here from the compressed file.
            PreviewActivity.previewBitmap = BitmapUtil.decodeFile(uploadBean.getCompressPath());
            PreviewActivity.previewSize = uploadBean.getCompressSize();
            PreviewActivity.previewPixel = uploadBean.getPixel();
            PreviewActivity.previewType = 15;
            startActivity(PreviewActivity.class);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 100)
        {
            // Unchecked cast: the picker must put a serializable List of UploadBean under the
            // "selectList" key.
            List<UploadBean> selectList = (List<UploadBean>) data.getSerializableExtra("selectList");
            // The added pictures are not compressed yet.
            hasCompress = false;
            UploadManager.getInstance().addUploads(selectList);
            mUploadAdapter.addData(selectList);
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        //移除适配器在上传管理中的监听
        UploadManager uploadManager = UploadManager.getInstance();
        // Removing the adapter's listener means the singleton stops holding a reference to this
        // screen's adapter after it is destroyed.
        List<UploadManager.UploadListener> listeners = uploadManager.listeners;
        if (listeners != null)
        {
            listeners.remove(mUploadAdapter.uploadListener);
        }
        // Emptied so that the next time the screen opens, the manager starts from the new
        // uploadList only.
        uploadManager.uploads.clear();
        FileInfoUtil.deleteFile(FileInfoUtil.getFile(StoragePathUtil.getRootPath() + "/appPic"), new FileDeleteCallback());
    }
}
