/*
 * Shows one image, whose path comes from the arguments, full screen in a zoomable PhotoView loaded
 * through Glide, and tapping the image leaves through the activity's back handling. The inflated
 * view is cached in cacheView across view recreations: onCreateView inflates only once and
 * rebinds, and onDestroyView detaches the cached view so it can be reattached.
 */
package com.ralrenia.app.ui.fragment;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.ralrenia.app.R;
import com.ralrenia.app.ui.base.BaseFragment;
import com.ralrenia.app.utils.DownloadUtil;
import com.ralrenia.app.utils.HanMoUtils;
import com.ralrenia.app.utils.ImgUtils;

import java.io.File;

/**
 * 圖片預覽
 *
 */

public class PreviewFragment extends BaseFragment {
    private View cacheView;

    /**
     * Read from the arguments in onCreateView and passed to Glide.
     */
    private String imagePath = "";
    /**
     * Not assigned by getInstance, which keeps each new instance in a local variable.
     */
    private static PreviewFragment previewFragment;
    @BindView(R.id.mPhotoView)
    PhotoView mPhotoView;

    public PreviewFragment() {
    }

    /**
     * Stores the path in the arguments bundle so it survives recreation; onCreateView reads it
     * back.
     */
    public static PreviewFragment getInstance(String path) {
        PreviewFragment previewFragment = new PreviewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("imagePath", path);
        previewFragment.setArguments(bundle);
        return previewFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates only on the first call; later calls reuse the cached view, which onDestroyView
        // has detached from its old parent.
        if (cacheView == null) {
            cacheView = inflater.inflate(R.layout.fragment_preview_pic, container, false);
        }
        // Binding runs on every call, so mPhotoView points into the cached view even when
        // inflation is skipped.
        ButterKnife.bind(this, cacheView);
        imagePath = getArguments().getString("imagePath");
        // The placeholder doubles as the error image; memory caching is skipped, while the disk
        // cache keeps both source and resized data.
        Glide.with(getActivity()).setDefaultRequestOptions(
                new RequestOptions()
                        .placeholder(R.drawable.hm_big_zhanwei)
                        .error(R.drawable.hm_big_zhanwei)
                        .priority(Priority.LOW)
                        .skipMemoryCache(true)
                        .fitCenter()
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .load(imagePath)
                .into(mPhotoView);
        // Allows zooming up to 10x, and enable() turns gesture zoom on.
        mPhotoView.setMaxScale(10);
        mPhotoView.enable();
        mPhotoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the image closes the preview through the activity's back handling.
                getActivity().onBackPressed();
            }
        });
        return cacheView;
    }

    private void photoSave() {
        final Dialog photoDialog = new Dialog(getActivity(), R.style.BottomDialog);
        View view = View.inflate(getActivity(), R.layout.dialog_from_bottom_update_fenmian, null);
        photoDialog.setContentView(view);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        view.setLayoutParams(layoutParams);
        photoDialog.getWindow().setGravity(Gravity.BOTTOM);
        photoDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        TextView tv_camera = view.findViewById(R.id.tv_camera);
        tv_camera.setText("保存图片");
        tv_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                save();
                photoDialog.cancel();
            }
        });
        TextView tv_cancle = view.findViewById(R.id.tv_cancle);
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                photoDialog.cancel();
            }
        });
        photoDialog.show();
    }

    /**
     * 下载
     */
    private void save() {
        File cacheFile = HanMoUtils.setImageUri(getActivity(), System.currentTimeMillis() + "");
        DownloadUtil.getInstance().download(imagePath + "?x-oss-process=image/resize,m_lfit,w_1080,h_1920", cacheFile, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(String savePath) {
                Bitmap bitmap = BitmapFactory.decodeFile(savePath);
                ImgUtils.saveImageToGallery(getActivity(), bitmap);
                showSnackBar("保存成功！");
            }

            @Override
            public void onDownloading(int progress) {

            }

            @Override
            public void onDownloadFailed() {
                showSnackBar("保存失败！");
            }
        });

    }

    @Override
    public void onDestroyView() {
        // The cached view is detached from its old parent, if it still has one, so the next
        // onCreateView can attach it again without an "already has a parent" error.
        if (cacheView != null && cacheView.getParent() != null)
            ((ViewGroup) cacheView.getParent()).removeView(cacheView);
        super.onDestroyView();
    }
}
