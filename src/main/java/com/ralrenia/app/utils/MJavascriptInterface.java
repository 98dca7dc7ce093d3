/*
 * Lets page JavaScript open a tapped image in the preview screen, positioned within the image list
 * supplied at construction.
 */
package com.ralrenia.app.utils;

import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.ralrenia.app.ui.activity.PreviewNewActivity;

import java.util.ArrayList;

public class MJavascriptInterface {
    private Context context;
    private ArrayList<String> imageUrls;

    public MJavascriptInterface(Context context,ArrayList<String> imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
    }

    @JavascriptInterface
    public void openImage(String img) {
        // indexOf gives -1 for a URL not in the list, and that -1 is passed on as the position.
        int index = imageUrls.indexOf(img);

        LogUtil.e("img---"+index);
        context.startActivity(new Intent(context, PreviewNewActivity.class)
        .putStringArrayListExtra("list_image", imageUrls)
                .putExtra("per_title", " ")
                .putExtra("position", index));

    }
}
