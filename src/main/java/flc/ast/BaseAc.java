package flc.ast;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * Base of every screen: binds the layout that {@link #onCreate()} names into mDataBinding, then
 * calls initView and initData. View clicks land in onClickCallback, list item and child clicks in
 * onItemClickCallback.
 */
public abstract class BaseAc<T extends ViewDataBinding> extends AppCompatActivity
        implements View.OnClickListener, OnItemClickListener, OnItemChildClickListener {

    protected T mDataBinding;
    protected Context mContext;
    private Dialog mLoadingDialog;

    /**
     * The layout resource id of this screen.
     */
    protected abstract int onCreate();

    protected abstract void initView();

    protected abstract void initData();

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setStatusBar();
        mDataBinding = (T) DataBindingUtil.setContentView(this, onCreate());
        initView();
        initData();
    }

    /**
     * Light status bar with dark icons; screens override it for their own look.
     */
    @SuppressWarnings("deprecation")
    public void setStatusBar() {
        getWindow().setStatusBarColor(Color.WHITE);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Override
    public void onClick(View v) {
        onClickCallback(v);
    }

    public void onClickCallback(View v) {
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        onItemClickCallback(adapter, view, position);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        onItemClickCallback(adapter, view, position);
    }

    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
    }

    /**
     * Shows a non-cancelable loading dialog with the given text, or updates the one showing.
     */
    public void showDialog(String text) {
        if (mLoadingDialog instanceof AlertDialog && mLoadingDialog.isShowing()) {
            ((AlertDialog) mLoadingDialog).setMessage(text);
            return;
        }
        mLoadingDialog = new AlertDialog.Builder(this)
                .setMessage(text)
                .setCancelable(false)
                .create();
        mLoadingDialog.setCanceledOnTouchOutside(false);
        if (!isFinishing() && !isDestroyed()) {
            mLoadingDialog.show();
        }
    }

    /**
     * Dismisses the loading dialog if it is showing.
     */
    public void dismissDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        mLoadingDialog = null;
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * Hook where the ad service would show its first event in the container. No ad service is
     * part of this app, so it shows nothing.
     */
    public void getStartEvent1(View container) {
    }

    /**
     * Hook where the ad service would show its fifth event in the container. No ad service is
     * part of this app, so it shows nothing.
     */
    public void getStartEvent5(View container) {
    }

    @Override
    protected void onDestroy() {
        dismissDialog();
        super.onDestroy();
    }
}
