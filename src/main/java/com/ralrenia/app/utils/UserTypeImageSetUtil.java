/*
 * Shows one of two flag images, or hides the ImageView, based on two user-type codes.
 */
package com.ralrenia.app.utils;

import android.view.View;
import android.widget.ImageView;

import com.ralrenia.app.R;

public class UserTypeImageSetUtil {
    public static void setImage(ImageView imageView, int getArtist, int artistIdentity) {
        // getArtist == 2 is checked first, so (2, 1) shows ysj_flag; GONE also removes the view
        // from the layout.
        if (getArtist == 2) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.drawable.ysj_flag);
        } else if (artistIdentity == 1) {//机构
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.drawable.jg_ysj_flag);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }
}
