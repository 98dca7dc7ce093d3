/*
 * Shows one exhibition showreel in a WebView, with favourite, like and comment counts, a comment
 * box and looping background music. onCreate reads the intent ids and fires two independent
 * requests: initInFo fills the title, the cover and music_id, and getData fills the counts and
 * newsEntity. The loaded page reports its image list, current index and reel id back through the
 * "app" JavaScript bridge. The share, preview, like and favourite handlers later read those
 * fields. Music needs music_id, which only arrives with the info response, so playback starts from
 * that callback. The single mediaPlayer is paused in onPause and released in onDestroy.
 */
package com.ralrenia.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.ralrenia.app.R;
import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.utils.AndroidBug5497Workaround;
import com.ralrenia.app.utils.FacoritePraiseUtils;
import com.ralrenia.app.utils.KeyBoardUtils;
import com.ralrenia.app.utils.ListUtils;
import com.ralrenia.app.utils.StringNumToWan;
import com.ralrenia.app.utils.StringUtils;
import com.hyphenate.easeui.utils.SPUtil;
import com.telvalio.base.RequestCallBack;
import com.telvalio.base.TrainingApi;
import com.telvalio.base.been.DataBean;
import com.telvalio.base.been.ZhanLanDataBean;
import com.telvalio.base.been.ZhanLanInfoBean;
import com.telvalio.base.been.ZuoPingH5Bean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 展厅 作品界面
 */
@ContentView(R.layout.activity_zhanting_zuoping)
public class ZhanTingZuoPingActivity extends BaseActivity implements BaseActivity.MusicListeren {

    /**
     * Read from the intent and only forwarded to CommentGameActivity.
     */
    private boolean is_myself = false;

    /**
     * Set whenever the comment screen is opened, so onResume reloads the counts once on return and
     * then clears it.
     */
    private boolean is_comment = false;

    /**
     * Image URLs and the selected index, both written only by the JavaScript bridge and read by
     * prePic for the preview screen.
     */
    private ArrayList<String> list_image = new ArrayList<>();
    private int imageIndex = 0;
    /**
     * Starts from the intent's "zp_id" when present and is replaced by getReelId. Sharing is
     * blocked while it is empty.
     */
    private String zp_id = "";
    /**
     * The id of this collection. It is used in every request, the page URL and the history calls,
     * and must be numeric because initReleaseNet parses it with Integer.parseInt.
     */
    private String zuopingji_id = "";

    /**
     * Cover image sent with a share. It comes from the intent's "fenmian" and is overwritten by
     * the info response.
     */
    private String suoImage = "";
    private List<ZuoPingH5Bean> list_zps = new ArrayList<>();

    /**
     * music_id stays empty until initInFo succeeds. mediaPlayer stays null until play() finishes
     * configuring a player.
     */
    private String music_path = "";
    private String music_id = "";
    private MediaPlayer mediaPlayer = null;

    @ViewInject(R.id.tv_center_title)
    private TextView tv_center_title;
    //收藏
    @ViewInject(R.id.iv_shoucang)
    private ImageView iv_shoucang;
    //收藏数量
    @ViewInject(R.id.tv_shoucang_num)
    private TextView tv_shoucang_num;
    //点赞
    @ViewInject(R.id.iv_like)
    private ImageView iv_like;
    //点赞数量
    @ViewInject(R.id.tv_like_num)
    private TextView tv_like_num;
    //评论数量
    @ViewInject(R.id.tv_xinxi_num)
    private TextView tv_xinxi_num;
    //收藏点赞状态数据
    private ZhanLanDataBean.DataEntity newsEntity;

    @ViewInject(R.id.et_mesg)
    //评论输入框
    private EditText et_sendmessage;

    @ViewInject(R.id.tv_fabu)
    //发布评论
    private TextView tv_fabu;

    @ViewInject(R.id.ll_msg)
    private LinearLayout ll_msg;

    @ViewInject(R.id.wv_newsdetial)
    private WebView wv_newsdetial;

    @ViewInject(R.id.mProgressBar)
    private ProgressBar mProgressBar;

    @ViewInject(R.id.ib_left)
    private ImageButton ib_left;
    //主背景
    @ViewInject(R.id.rl_root_base)
    private RelativeLayout activityRootView;

    @ViewInject(R.id.rl_root)
    private RelativeLayout tite_root;

    @ViewInject(R.id.iv_base_music)
    private CheckBox iv_base_music;

    /**
     * Views are injected first because every later step touches them. initMusic here returns at
     * once, since music_id is still empty; playback is started by the info callback or by
     * wancheng.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        ImmersionBar.with(ZhanTingZuoPingActivity.this).statusBarDarkFont(true, 0.2f).init();
        AndroidBug5497Workaround.assistActivity(this);
        tv_center_title.setTextColor(getResources().getColor(R.color.hm_color_333333));
        ib_left.setImageResource(R.drawable.back_icon);
        activityRootView.setPadding(0, BaseDate.getStatebarHeight(), 0, 0);
        tite_root.setBackgroundColor(getResources().getColor(R.color.hm_color_ffffff));
        iv_base_music.setVisibility(View.VISIBLE);
        zheZhaoDialog(ZhanTingZuoPingActivity.this, R.id.zuoping_ji_zz, "zuoping_ji_zzb");

        // Registers this activity as the MusicListeren, whose refershData and wancheng are
        // implemented below.
        setMusicListeren(ZhanTingZuoPingActivity.this);

        is_myself = getIntent().getBooleanExtra("is_myself", false);
        zuopingji_id = getIntent().getStringExtra("zuoping_id");
        if (getIntent().hasExtra("zp_id")) {
            zp_id = getIntent().getStringExtra("zp_id");
        }
        if (getIntent().hasExtra("name")) {
            tv_center_title.setText(getIntent().getStringExtra("name"));
        }
        if (getIntent().hasExtra("fenmian")) {
            suoImage = getIntent().getStringExtra("fenmian");
        }
        initInFo();
        getData();
        initEdit();
        initWebView();
        initMusic();
        // Called with 1 here and with 2 in onDestroy, on the same id and type code.
        setHistory(ZhanTingZuoPingActivity.this, zuopingji_id, 1061, 1);
    }

    /**
     * Switches the publish button background on each edit. Text that trims to zero length, such as
     * "   ", gets the f7f7f7 shape, and anything else gets the dab866 shape.
     */
    private void initEdit() {
        et_sendmessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().trim().length() == 0) {
                    tv_fabu.setBackgroundResource(R.drawable.hm_shape_solide_circle_f7f7f7);
                } else {
                    tv_fabu.setBackgroundResource(R.drawable.hm_shape_solide_circle_dab866);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void refershData() {
        getData();
    }

    /**
     * A status code of "400" closes the screen. Otherwise the title, cover and music id are
     * replaced. initMusic runs only when no player exists yet, so a repeated response does not
     * start a second player.
     */
    private void initInFo() {
        TrainingApi.getInstAnce().getZhanLanInfo(BASE_SESSION, zuopingji_id, new RequestCallBack<ZhanLanInfoBean>() {
            @Override
            public void onSuccess(ZhanLanInfoBean result) {
                super.onSuccess(result);
                if (result.getStatusCode().equals("400")) {
                    showSnackBar("数据找不到了~");
                    finish();
                    return;
                }

                if (result.getData() != null) {
                    ZhanLanInfoBean.DataEntity data = result.getData();
                    tv_center_title.setText(data.getName());
                    suoImage = data.getCover();
                    music_id = data.getMusic();
                    if (mediaPlayer == null) {
                        initMusic();
                    }
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }
        });
    }


    /**
     * Caches the result in newsEntity, which the like and favourite clicks need. There is no error
     * override, so after a failed first load newsEntity stays null and those clicks do nothing. A
     * comment count of 0 shows the word "评论" in place of a number.
     */
    private void getData() {
        TrainingApi.getInstAnce().getFuJiaInfo(BASE_SESSION, zuopingji_id, new RequestCallBack<ZhanLanDataBean>() {
            @Override
            public void onSuccess(ZhanLanDataBean result) {
                super.onSuccess(result);
                if (result.getData() != null) {
                    ZhanLanDataBean.DataEntity data = result.getData();
                    newsEntity = data;
                    FacoritePraiseUtils.setNumImages(ZhanTingZuoPingActivity.this, data.getIsFavorite(), data.getIsPraise(), data.getFavorite(), data.getPraise(),
                            iv_shoucang, iv_like, tv_shoucang_num, tv_like_num);
                    if (data.getComment() > 0) {
                        tv_xinxi_num.setText(StringNumToWan.getNum(data.getComment()));
                    } else {
                        tv_xinxi_num.setText("评论");
                    }

                }
            }
        });

    }

    /**
     * Falls back to findViewById in case injection left the field null. JavaScript and DOM storage
     * are turned on because the page talks to the "app" bridge.
     */
    private void initWebView() {
        if (wv_newsdetial == null) {
            wv_newsdetial = (WebView) findViewById(R.id.wv_newsdetial);
        }
        WebSettings settings = wv_newsdetial.getSettings();
        settings.setSavePassword(false);
        settings.setSaveFormData(false);
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(false);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // Any SSL error cancels the load, so a page with a certificate problem is not shown.
        wv_newsdetial.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }
        });

        // The path carries zuopingji_id and the zp_id query carries the current reel id. zp_id is
        // an empty string when the intent had none.
        wv_newsdetial.loadUrl("https://m.artgallery.example/exhibitions/online/showreel/" + zuopingji_id + "?isapp=1&zp_id=" + zp_id);

        wv_newsdetial.addJavascriptInterface(new JsInterface(this), "app");
        // The bar stays visible with the current percentage until progress reaches 100, then it is
        // hidden.
        wv_newsdetial.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);//加载完网页进度条消失
                } else {
                    mProgressBar.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                    mProgressBar.setProgress(newProgress);//设置进度值
                }
            }
        });
    }

    /**
     * A callback through MusicListeren that retries music setup with the current music_id.
     */
    @Override
    public void wancheng() {
        initMusic();
    }

    /**
     * Methods called by page script under the name "app". They run on the WebView's bridge thread,
     * not the UI thread, and write fields that the click handlers read.
     */
    private class JsInterface {

        private Context mContext;

        public JsInterface(Context context) {
            mContext = context;
        }

        /**
         * The id argument is ignored. The preview opens at whatever index getIndex or getEl last
         * stored.
         */
        @JavascriptInterface
        public void prePic(int id) {
            startActivity(new Intent(ZhanTingZuoPingActivity.this, PreviewNewActivity.class)
                    .putExtra("list_image", list_image)
                    .putExtra("position", imageIndex));
        }

        /**
         * Parses a JSON array of ZuoPingH5Bean and rebuilds list_image from each item's URL in the
         * same order, so indexes from the page line up. For example, an array of two items gives
         * list_image two URLs at positions 0 and 1.
         */
        @JavascriptInterface
        public void getUrlArray(String list) {
            Gson gson = new Gson();
            list_zps.clear();
            list_image.clear();
            list_zps = gson.fromJson(list, new TypeToken<List<ZuoPingH5Bean>>() {
            }.getType());
            ListUtils.isEmpty(list_zps);
            for (int i = 0; i < list_zps.size(); i++) {
                list_image.add(list_zps.get(i).getUrl());
            }
        }

        @JavascriptInterface
        public void getIndex(int index) {
            imageIndex = index;
        }

        /**
         * Stores the id as a string, for example 42 becomes "42", which enables sharing and names
         * the reel in the share data.
         */
        @JavascriptInterface
        public void getReelId(int id) {
            zp_id = id + "";
        }

        /**
         * The string must be a whole number, because Integer.parseInt throws on anything else.
         */
        @JavascriptInterface
        public void getEl(String index) {
            imageIndex = Integer.parseInt(index);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (is_comment) {
            getData();
            is_comment = false;
        }
    }

    /**
     * The server's message is shown whatever the status. Only "200" clears the input, reloads the
     * counts and opens the comment list. is_comment is set so that returning from that list
     * refreshes the counts again.
     */
    private void initReleaseNet(String content) {
        KeyBoardUtils.hide(ZhanTingZuoPingActivity.this, et_sendmessage);
        TrainingApi.getInstAnce().getPushComment(BASE_SESSION, content, 1061, Integer.parseInt(zuopingji_id), new RequestCallBack<DataBean>() {
            @Override
            public void onSuccess(DataBean result) {
                super.onSuccess(result);
                showSnackBar(result.getMessage());
                if (result.getStatusCode().equals("200")) {
                    et_sendmessage.setText("");
                    getData();
                    is_comment = true;
                    startActivity(new Intent(ZhanTingZuoPingActivity.this, CommentGameActivity.class)
                            .putExtra("comment_id", zuopingji_id)
                            .putExtra("comment_type", 1061)
                            .putExtra("is_myself", is_myself)
                    );
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }
        });
    }

    /**
     * Click dispatcher for every view listed in the annotation. Each branch that needs a login
     * returns early when the login check fails.
     */
    @Event(value = {R.id.ll_msg, R.id.tv_fabu, R.id.et_sendmessage, R.id.ib_left, R.id.ll_like, R.id.ll_collection
            , R.id.rl_share, R.id.rl_pinglun, R.id.iv_base_music}
            , type = View.OnClickListener.class)
    private void getEvent(View view) {
        switch (view.getId()) {
            case R.id.ib_left:
                goBack(ZhanTingZuoPingActivity.this, et_sendmessage);
                break;
            case R.id.et_sendmessage:
                if (!isLogin(ZhanTingZuoPingActivity.this)) {
                    return;
                }
                et_sendmessage.setHint("说点什么...");
                KeyBoardUtils.show(ZhanTingZuoPingActivity.this, et_sendmessage);
                ll_msg.setVisibility(View.VISIBLE);
                break;
            // Toggles an existing player. When there is none it tries to build one, which only
            // works once music_id is known.
            case R.id.iv_base_music:
                if ((mediaPlayer != null && mediaPlayer.isPlaying())) {
                    mediaPlayer.pause();
                } else if (mediaPlayer != null) {
                    mediaPlayer.start();
                } else {
                    initMusic();
                }
                break;
            case R.id.ll_msg:
                KeyBoardUtils.hide(ZhanTingZuoPingActivity.this, et_sendmessage);
                ll_msg.setVisibility(View.GONE);
                break;
            case R.id.tv_fabu:
                if (!isLogin(ZhanTingZuoPingActivity.this)) {
                    return;
                }
                String comment_content = et_sendmessage.getText().toString().trim();
                if (StringUtils.isEmpty(comment_content)) {
                    showSnackBar("请输入评论内容");
                    return;
                }
                KeyBoardUtils.hide(ZhanTingZuoPingActivity.this, et_sendmessage);
                ll_msg.setVisibility(View.GONE);
                initReleaseNet(comment_content);
                break;
            // Sends the opposite of the cached state: an isPraise of 1 removes the like and any
            // other value adds it. The favourite case below follows the same rule with isFavorite.
            case R.id.ll_like:
                //点赞
                if (!isLoginNoIntent(ZhanTingZuoPingActivity.this)) {
                    showSnackBar("请先登录");
                    return;
                }
                if (newsEntity == null) {
                    return;
                }
                if (newsEntity.getIsPraise() == 1) {
                    thumbUpNew(1061, zuopingji_id, false);
                } else {
                    thumbUpNew(1061, zuopingji_id, true);
                }
                break;
            case R.id.ll_collection:
                //收藏
                if (!isLoginNoIntent(ZhanTingZuoPingActivity.this)) {
                    showSnackBar("请先登录");
                    return;
                }
                if (newsEntity == null) {
                    return;
                }
                if (newsEntity.getIsFavorite() == 1) {
                    collectionNew(1061, zuopingji_id, false);
                } else {
                    collectionNew(1061, zuopingji_id, true);
                }
                break;
            // The share key joins the collection id, the type code and the reel id. For example,
            // ids "12" and "34" give "12&type=1061&data_tpl=34".
            case R.id.rl_share:
                String title = tv_center_title.getText().toString();
                if (TextUtils.isEmpty(zp_id))
                    return;
                bottomDialogPost(ZhanTingZuoPingActivity.this, zuopingji_id + "&type=1061&data_tpl=" + zp_id,
                        title, "", suoImage, zp_id);
                break;
            case R.id.rl_pinglun:
                is_comment = true;
                startActivity(new Intent(ZhanTingZuoPingActivity.this, CommentGameActivity.class)
                        .putExtra("comment_id", zuopingji_id)
                        .putExtra("comment_type", 1061)
                        .putExtra("is_myself", is_myself)
                );
                break;
        }
    }

    /**
     * The preference "music_bg" holds "1" when no list is stored, and otherwise a JSON array of
     * file paths. The first path whose text contains music_id is played. For example, music_id
     * "m7" with ["/a/m7.mp3"] plays "/a/m7.mp3". When nothing matches, nothing plays.
     */
    private void initMusic() {
        if (TextUtils.isEmpty(music_id)) {
            return;
        }
        Object study_music_local = SPUtil.getParam(ZhanTingZuoPingActivity.this, "music_bg", "1");
        if (!study_music_local.equals("1")) {
            Gson gson = new Gson();
            List<String> list = gson.fromJson(study_music_local + "", new TypeToken<List<String>>() {
            }.getType());
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).contains(music_id)) {
                    music_path = list.get(i);
                    play();
                    return;
                }
            }
        }
    }

    /**
     * Playback begins only after asynchronous preparation completes, and it loops. mediaPlayer is
     * assigned only after every listener is set. If the file is gone, the stored list is reset to
     * "1" so initMusic skips it, and getMusic(1) is called.
     */
    private void play() {
        File file = new File(music_path);
        if (file.exists()) {
            try {
                //创建音频播放器
                MediaPlayer player = new MediaPlayer();
                //设置文件路径
                player.setDataSource(music_path);
                player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                //准备播放器
                player.prepareAsync();
                //准备完成后播放音频
                player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mediaPlayer) {
                        player.start();
                    }
                });
                player.setLooping(true);
                //设置音频播放完成操作的监听器
                player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                    }
                });
                //为确保多媒体的资源的顺利使用，当播放出错时，做出对应的操作，保证多媒体资源的正常使用，避免不必要的错误的发生。
                player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        replay();
                        Toast.makeText(ZhanTingZuoPingActivity.this, "如果发生错误，重新播放", Toast.LENGTH_SHORT).show();
                        return false;
                    }
                });
                mediaPlayer = player;
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(ZhanTingZuoPingActivity.this, "播放失败", Toast.LENGTH_SHORT).show();
            }
        } else {
            SPUtil.setParam(ZhanTingZuoPingActivity.this, "music_bg", "1");
            getMusic(1);
        }
    }

    /**
     * Acts as a toggle: it pauses when playing and otherwise resumes an existing player.
     */
    protected void pause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();// 暂停
        } else if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    /**
     * Rewinds a player that is still playing. Otherwise play() builds a new player from
     * music_path.
     */
    protected void replay() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.seekTo(0);
            return;
        }
        play();
    }

    /**
     * The player is stopped only while playing, but it is always released and nulled, so later
     * toggles build a fresh one.
     */
    @Override
    protected void onDestroy() {
        setHistory(ZhanTingZuoPingActivity.this, zuopingji_id, 1061, 2);
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    /**
     * Unchecks the music toggle so it matches the paused player.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            iv_base_music.setChecked(false);
        }
    }
}
