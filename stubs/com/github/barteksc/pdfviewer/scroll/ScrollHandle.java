package com.github.barteksc.pdfviewer.scroll;

import com.github.barteksc.pdfviewer.PDFView;

/**
 * Stand-in for AndroidPdfViewer (not served by Maven Central; its renderer is native-only): a
 * handle shown beside the pages that follows the current page.
 */
public interface ScrollHandle {

    /** Called when the document is loaded into the view. */
    void setupLayout(PDFView pdfView);

    /** Called when the view drops the document. */
    void destroyLayout();

    /** Called with the 1-based number of the page at the top of the view. */
    void setPageNum(int pageNum);
}
