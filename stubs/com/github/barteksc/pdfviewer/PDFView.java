/*
 * Opens the file at once on the calling thread and shows each page as a bitmap in a ListView,
 * drawn by the platform PdfRenderer at the view width; the real library decodes in the background
 * with pdfium and can zoom, which this stub cannot.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.github.barteksc.pdfviewer.scroll.ScrollHandle;

import java.io.File;
import java.io.IOException;

/**
 * Stand-in for AndroidPdfViewer (com.github.barteksc.pdfviewer, not served by Maven Central; its
 * pdfium renderer is native-only): only the members this app calls. Renders the pages of a PDF
 * file with android.graphics.pdf.PdfRenderer into a vertical list, each page fitted to the view
 * width, rendered when it scrolls into view.
 */
public class PDFView extends RelativeLayout {

    private static final String TAG = "PDFView";

    private final ListView mPages;
    private final PageAdapter mAdapter = new PageAdapter();
    private PdfRenderer mRenderer;
    private ParcelFileDescriptor mDescriptor;
    private ScrollHandle mScrollHandle;
    private boolean mAnnotationRendering;
    private int mCurrentPage;

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PDFView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPages = new ListView(context);
        mPages.setDivider(null);
        mPages.setBackgroundColor(0xffeeeeee);
        mPages.setAdapter(mAdapter);
        mPages.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (totalItemCount > 0 && firstVisibleItem != mCurrentPage) {
                    mCurrentPage = firstVisibleItem;
                    if (mScrollHandle != null) {
                        mScrollHandle.setPageNum(firstVisibleItem + 1);
                    }
                }
            }
        });
        addView(mPages, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    /**
     * Pages are always shown fitted to the view width; this re-fits them, e.g. after the view
     * changed size.
     */
    public void resetZoom() {
        mAdapter.notifyDataSetChanged();
    }

    public int getPageCount() {
        return mRenderer != null ? mRenderer.getPageCount() : 0;
    }

    /** Closes the current document. */
    public void recycle() {
        if (mScrollHandle != null) {
            mScrollHandle.destroyLayout();
            mScrollHandle = null;
        }
        if (mRenderer != null) {
            mRenderer.close();
            mRenderer = null;
        }
        if (mDescriptor != null) {
            try {
                mDescriptor.close();
            } catch (IOException e) {
                Log.w(TAG, "close failed", e);
            }
            mDescriptor = null;
        }
        mCurrentPage = 0;
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDetachedFromWindow() {
        recycle();
        super.onDetachedFromWindow();
    }

    private void load(Configurator configurator) {
        recycle();
        // The flag is stored but never read when pages are drawn, so annotations are not turned on
        // here as the library's enableAnnotationRendering does.
        mAnnotationRendering = configurator.annotationRendering;
        try {
            mDescriptor = ParcelFileDescriptor.open(configurator.file, ParcelFileDescriptor.MODE_READ_ONLY);
            mRenderer = new PdfRenderer(mDescriptor);
        } catch (IOException | SecurityException e) {
            // A file that cannot be opened is only logged and leaves the view empty; this stub has
            // no error listener to tell.
            Log.e(TAG, "cannot open " + configurator.file, e);
            recycle();
            return;
        }
        mScrollHandle = configurator.scrollHandle;
        if (mScrollHandle != null) {
            mScrollHandle.setupLayout(this);
        }
        mAdapter.notifyDataSetChanged();
        int page = Math.max(0, Math.min(configurator.defaultPage, getPageCount() - 1));
        mCurrentPage = page;
        mPages.setSelection(page);
        if (mScrollHandle != null) {
            mScrollHandle.setPageNum(page + 1);
        }
    }

    private class PageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return getPageCount();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView view = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(getContext());
            view.setAdjustViewBounds(true);
            view.setScaleType(ImageView.ScaleType.FIT_CENTER);
            view.setBackgroundColor(Color.WHITE);
            int width = parent.getWidth() > 0 ? parent.getWidth() : getResources().getDisplayMetrics().widthPixels;
            PdfRenderer.Page page = mRenderer.openPage(position);
            try {
                int height = Math.max(1, Math.round((float) width * page.getHeight() / page.getWidth()));
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.WHITE);
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                view.setImageBitmap(bitmap);
            } finally {
                page.close();
            }
            return view;
        }
    }

    /**
     * Collects the options for one document; load() shows it.
     */
    public class Configurator {

        private final File file;
        private int defaultPage;
        private boolean annotationRendering;
        private ScrollHandle scrollHandle;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator enableAnnotationRendering(boolean annotationRendering) {
            this.annotationRendering = annotationRendering;
            return this;
        }

        public Configurator scrollHandle(ScrollHandle scrollHandle) {
            this.scrollHandle = scrollHandle;
            return this;
        }

        public void load() {
            PDFView.this.load(this);
        }
    }
}
