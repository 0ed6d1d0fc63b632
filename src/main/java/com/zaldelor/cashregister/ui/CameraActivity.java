/*
 * Runs a photo screen with a live Camera preview on a SurfaceView and a list of the line's photos.
 * The preview starts only once both the camera (opened in onResume) and the surface
 * (surfaceCreated) are ready, whichever comes last, and the camera is released in onPause. Each
 * capture is written to the cache directory and appended both to mLocalPaths and to the adapter's
 * list, so that list mixes stored and unsaved photos. Saving fetches a Qiniu token through the
 * presenter, uploads the local files, asks the presenter to attach the returned images to the
 * line, and finishes from addphotoSucceed.
 */
package com.zaldelor.cashregister.ui;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.zaldelor.cashregister.R;
import com.zaldelor.cashregister.adapter.CameraPhotoAdapter;
import com.zaldelor.cashregister.base.MvpActivity;
import com.zaldelor.cashregister.bean.ProductRelImgBean;
import com.zaldelor.cashregister.pesenter.CameraPesenter;
import com.zaldelor.cashregister.utils.T;
import com.zaldelor.cashregister.utils.UploadUtils;
import com.zaldelor.cashregister.view.CameraView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Photos of one garment (order line "param1"; its stored photos come in "param2"). New shots are
 * kept as local files until "保存" uploads them to Qiniu and adds them to the line. The result
 * carries the line id ("param1") and its stored photo count ("param2").
 */
public class CameraActivity extends MvpActivity<CameraPesenter> implements CameraView, SurfaceHolder.Callback {

    private String orderProId;
    private CameraPhotoAdapter mAdapter;
    /** Shots not uploaded yet. */
    private final List<String> mLocalPaths = new ArrayList<>();
    private SurfaceView mPreview;
    /**
     * Follows the surface lifecycle; startPreview checks it because the camera cannot show a
     * preview on a surface that does not exist yet.
     */
    private boolean mSurfaceReady;
    private Camera mCamera;
    /** A capture is running; its callback restarts the preview. */
    private boolean mTaking;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);
        initView();
    }

    @Override
    protected CameraPesenter createPresenter() {
        return new CameraPesenter(this);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initView() {
        orderProId = getIntent().getStringExtra("param1");
        ArrayList<ProductRelImgBean> photos = (ArrayList<ProductRelImgBean>) getIntent().getSerializableExtra("param2");
        mPreview = (SurfaceView) findViewById(R.id.camera_preview);
        mPreview.getHolder().addCallback(this);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CameraPhotoAdapter(this, photos);
        // Deletion goes to the presenter first; the item leaves the list only when the presenter
        // calls back deletePhoto.
        mAdapter.setOnItemChildClickListener((itemId, postion) -> mvpPresenter.deleteRelImg(mAdapter.getItem(postion)));
        recyclerView.setAdapter(mAdapter);
        findViewById(R.id.take_btn).setOnClickListener(v -> takePhoto());
        findViewById(R.id.sure_btn).setOnClickListener(v -> {
            // With no unsaved shots there is nothing to upload, so the screen closes at once.
            if (mLocalPaths.isEmpty()) {
                finishWithResult();
            } else {
                mvpPresenter.qiniutoken();
            }
        });
        findViewById(R.id.back_btn).setOnClickListener(v -> onBackPressedSupport());
    }

    /** The back camera; null when there is none or it can't be opened. */
    protected Camera openCamera() {
        return Camera.open();
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            mCamera = openCamera();
        } catch (RuntimeException e) {
            mCamera = null;
        }
        if (mCamera == null) {
            T.show("相机打开失败");
        }
        // Does nothing until the surface exists; surfaceCreated calls it again then.
        startPreview();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mCamera != null) {
            mCamera.release();
            mCamera = null;
        }
        // A capture cut off by the pause may never reach its callback, so the flag is reset here
        // or the shutter would stay blocked after resume.
        mTaking = false;
    }

    private void startPreview() {
        if (mCamera != null && mSurfaceReady) {
            try {
                mCamera.setPreviewDisplay(mPreview.getHolder());
                mCamera.startPreview();
            } catch (IOException e) {
                T.show("相机预览失败");
            }
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mSurfaceReady = true;
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mSurfaceReady = false;
    }

    private void takePhoto() {
        // One capture at a time: taps during a capture, or with no camera, are ignored.
        if (mCamera == null || mTaking) {
            return;
        }
        mTaking = true;
        mCamera.takePicture(null, null, (data, camera) -> {
            mTaking = false;
            File file = new File(getCacheDir(), UploadUtils.getStringNow() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(data);
            } catch (IOException e) {
                T.show("照片保存失败");
                return;
            }
            mLocalPaths.add(file.getAbsolutePath());
            // The same path goes to the unsaved list and into a new bean in the adapter, which
            // finishWithResult relies on to count stored photos.
            mAdapter.getDatas().add(new ProductRelImgBean(file.getAbsolutePath()));
            mAdapter.notifyDataSetChanged();
            // The preview stops when a picture is taken, so it is restarted after every shot.
            camera.startPreview();
        });
    }

    private void finishWithResult() {
        Intent data = new Intent();
        data.putExtra("param1", orderProId);
        // Stored count is the list size minus unsaved shots: 3 stored plus 2 new gives 5 - 2 = 3.
        data.putExtra("param2", mAdapter.getDatas().size() - mLocalPaths.size());
        setResult(RESULT_OK, data);
        finish();
    }

    /** Unsaved shots are dropped; the result still reports the stored photos. */
    @Override
    public void onBackPressedSupport() {
        finishWithResult();
    }

    @Override
    public void loadFail(String tag) {
        T.show(tag);
    }

    @Override
    public void loadQiniuToken(String token) {
        // Only the image list from the upload callback is used; it is sent with the line id to
        // addphotoOrder.
        new UploadUtils().startImageUpload(this, token, mLocalPaths,
                (images, video, videoIamg) -> mvpPresenter.addphotoOrder(orderProId, images));
    }

    @Override
    public void addphotoSucceed() {
        // Once uploaded, the new shots count as stored: clearing the list makes the same 3 + 2
        // case report 5.
        mLocalPaths.clear();
        finishWithResult();
    }

    @Override
    public void deletePhoto(ProductRelImgBean imgBean) {
        // Dropping the bean's path from mLocalPaths keeps the unsaved count in step with the
        // adapter when a local shot is removed.
        mLocalPaths.remove(imgBean.getCameraImg());
        mAdapter.getDatas().remove(imgBean);
        mAdapter.notifyDataSetChanged();
    }
}
