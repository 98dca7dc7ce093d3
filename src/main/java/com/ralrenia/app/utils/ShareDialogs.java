/*
 * A full-width dialog anchored to the bottom of the screen that holds share content: text, an
 * image URL, a web link, and optionally music and video details. Either constructor stores the
 * content and sets up the window. onCreate then inflates the layout and sends five option views to
 * one click handler.
 */
package com.ralrenia.app.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.ralrenia.app.R;

public class ShareDialogs extends Dialog implements View.OnClickListener {

    private Context context;
    private Activity activity;

    private int contentFormat;
    private String txt;
    private String imgUrl;//加载图片Url
    private String webConnect;//跳转链接
    private String webTitle;
    private String webTxt;
    private String musicUrl;
    private String musicTitle;
    private String musicTxt;
    private String musicDefUrl;
    private String videoUrl;
    private String videoTitle;
    private String videoTxt;


    /**
     * Full constructor that stores text, image, web, music and video details. Parameters map to
     * fields by position, for example web_url to webConnect and des_web to webTxt.
     */
    public ShareDialogs(final Context context, Activity act, int contentformat, String txt, String imgUrl, String web_url, String title, String des_web, String music_url, String music_title, String music_describe, String music_default_url, String video_url, String video_title, String video_describe) {
        super(context, R.style.BottomDialog); //choose custom dialog theme
        this.context = context;
        this.activity = act;

        this.contentFormat = contentformat;
        this.txt = txt;

        this.imgUrl=imgUrl;

        this.webConnect=web_url;
        this.webTitle=title;
        this.webTxt=des_web;

        this.musicUrl=music_url;
        this.musicTitle=music_title;
        this.musicTxt=music_describe;
        this.musicDefUrl=music_default_url;

        this.videoUrl=video_url;
        this.videoTitle=video_title;
        this.videoTxt=video_describe;


        // The window is set up in the constructor, before onCreate, because requestWindowFeature
        // must run before the content view is set.
        Window window = getWindow();
        //在底部显示
        window.setGravity(Gravity.BOTTOM);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Clearing the decor padding and using MATCH_PARENT width makes the dialog span the full
        // screen width at the bottom, while WRAP_CONTENT lets its height follow the layout.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);
    }



    /**
     * Shorter constructor for text, image and web content only; the music and video fields are
     * left null.
     */
    public ShareDialogs(final Context context, Activity act, int contentformat, String txt, String imgUrl, String web_url, String title, String des_web) {
        super(context, R.style.BottomDialog); //choose custom dialog theme
        this.context = context;
        this.activity = act;

        this.contentFormat = contentformat;
        this.txt = txt;

        this.imgUrl=imgUrl;

        this.webConnect=web_url;
        this.webTitle=title;
        this.webTxt=des_web;

        Window window = getWindow();
        //在底部显示
        window.setGravity(Gravity.BOTTOM);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout, then registers this dialog as the click listener for the qq,
        // wechat, wechat_fri, webo and cancel views.
        setContentView(R.layout.dialog_from_bottom);

        findViewById(R.id.tv_dialog_qq).setOnClickListener(this);
        findViewById(R.id.tv_dialog_wechat).setOnClickListener(this);
        findViewById(R.id.tv_dialog_wechat_fri).setOnClickListener(this);
        findViewById(R.id.tv_dialog_webo).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Clicks from the five views registered in onCreate arrive here and are told apart by view
        // id.
        switch (v.getId()) {

        }
    }



}
