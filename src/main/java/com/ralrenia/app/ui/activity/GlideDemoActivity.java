/*
 * Shows two images once the activity starts: a bundled drawable loaded with a low-resolution
 * thumbnail first and a fixed 500×500 size, and a remote picture loaded with Glide's defaults.
 */
package com.ralrenia.app.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralrenia.app.R;

public class GlideDemoActivity extends Activity {
    String url = "https://images.example/201804/20/1715/aaaa.jpg";
    String _url = "https://images.example/201805/08/1738/1.jpg";
    @BindView(R.id.iv_image)
    ImageView iv_image;
    @BindView(R.id.iv_image_one)
    ImageView iv_image_one;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Fills the @BindView fields, so it must run before the loads below use iv_image and
        // iv_image_one.
        ButterKnife.bind(this);
        // thumbnail(0.1f) shows a 10%-size version first; dontAnimate drops the fade-in;
        // skipMemoryCache makes each start decode again instead of reusing the in-memory copy.
        Glide.with(this).asDrawable().
                thumbnail(0.1f)
                .load(R.drawable.hm_bg_default_square)
                .apply(new RequestOptions().override(500, 500)
                        .dontAnimate()
                        .skipMemoryCache(true))
                .into(iv_image);

        Glide.with(this).
                load(_url)
                .into(iv_image_one);
    }
}
