/*
 * Displays a PDF agreement whose title text and file URL come from the launching Intent. onCreate
 * starts downUrl, which shows a loading dialog while DownloadUtil saves the file locally. On
 * success displayFromFile1 opens the saved path in the PDFView, and on failure a message is shown
 * instead.
 */
package com.ralrenia.app.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;
import com.gyf.barlibrary.ImmersionBar;
import com.ralrenia.app.R;
import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.utils.DownloadUtil;
import com.ralrenia.app.utils.HanMoUtils;

import java.io.File;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_xieyi_show)
public class XieYiShowActivity extends BaseActivity {
    @ViewInject(R.id.pdf)
    private PDFView pdf;
    @ViewInject(R.id.ib_left)
    private ImageButton ib_left;
    @ViewInject(R.id.tv_center_title)
    private TextView tv_center_title;
    @ViewInject(R.id.ll_root)
    private LinearLayout ll_root;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        ImmersionBar.with(XieYiShowActivity.this)
                .statusBarDarkFont(true, 0.2f)
                .init();
        tv_center_title.setText(getIntent().getStringExtra("title"));
        tv_center_title.setTextColor(getResources().getColor(R.color.hm_color_333333));
        ib_left.setImageResource(R.drawable.back_icon);
        ll_root.setPadding(0, BaseDate.getStatebarHeight(), 0, 0);
        downUrl(getIntent().getStringExtra("url"));
    }

    /**
     * Each open downloads to a new file named by the current millisecond, so repeated views do not
     * write to the same file. The loading dialog is dismissed when the download succeeds or fails.
     */
    private void downUrl(String urlPath) {
        progress(this, "加载中...");
        File pdfurl = HanMoUtils.setPDFUri(XieYiShowActivity.this, "" + System.currentTimeMillis());
        // Download progress is ignored, so the dialog shows only its loading text until a result
        // arrives.
        DownloadUtil.getInstance().download(urlPath, pdfurl, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(String path) {
                progressCancel();
                displayFromFile1(path);
            }

            @Override
            public void onDownloading(int progress) {
            }

            @Override
            public void onDownloadFailed() {
                progressCancel();
                showSnackBar("加载失败");
            }
        });
    }

    /**
     * Opens the downloaded file at the first page, with annotations drawn and no scroll handle.
     * resetZoom is called right after the load is requested.
     */
    private void displayFromFile1(String DEMO_PDFURL) {
        pdf.fromFile(new File(DEMO_PDFURL))
                .defaultPage(0)
                .enableAnnotationRendering(true)
                .scrollHandle(null)
                .load();
        //进行初始化缩放以适应屏幕
        pdf.resetZoom();
    }

    /**
     * The back button closes the screen, and the downloaded file is left where it was saved.
     */
    @Event(value = {R.id.ib_left})
    private void getEvent(View v) {
        switch (v.getId()) {
            case R.id.ib_left:
                finish();
                break;
        }
    }
}
