/*
 * Shows a web page of works for the record identified by the "zl_id" extra, with a bottom bar for
 * commenting, favoriting, liking, sharing and toggling background music. In onCreate, initInFo
 * fetches the title, thumbnail, foreword and music id, and getData fetches the counters into
 * newsEntity; both are asynchronous. initWebView then loads the page and registers JsInterface,
 * through which page script writes the work list and selected index into list_zps, list_image and
 * imageIndex. Click handlers read those fields later. Music starts when the MusicListeren callback
 * wancheng runs initMusic, which picks a saved file and hands it to play.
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
import com.ralrenia.app.utils.StringNumToWan;
import com.ralrenia.app.utils.StringUtils;
import com.hyphenate.easeui.utils.SPUtil;
import com.telvalio.base.RequestCallBack;
import com.telvalio.base.TrainingApi;
import com.telvalio.base.been.DataBean;
import com.telvalio.base.been.NewExhibitionDetailsBean;
import com.telvalio.base.been.ZhanLanDataBean;
import com.telvalio.base.been.ZuoPingH5Bean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * The layout named here is set when x.view().inject runs in onCreate, and every ViewInject field
 * stays null until then.
 */
@ContentView(R.layout.activity_zhanting_zuoping)
public class ZhanLanZuoPingActivity extends BaseActivity implements BaseActivity.MusicListeren {
    @ViewInject(R.id.ib_left)
    private ImageButton ib_left;

    @ViewInject(R.id.tv_center_title)
    private TextView tv_center_title;
    @ViewInject(R.id.mProgressBar)
    private ProgressBar mProgressBar;
    @ViewInject(R.id.wv_newsdetial)
    private WebView wv_newsdetial;

    @ViewInject(R.id.rl_root_base)
    private RelativeLayout activityRootView;
    @ViewInject(R.id.et_mesg)
    private EditText et_sendmessage;

    @ViewInject(R.id.tv_fabu)
    private TextView tv_fabu;
    @ViewInject(R.id.rl_root)
    private RelativeLayout tite_root;
    @ViewInject(R.id.iv_shoucang)
    private ImageView iv_shoucang;
    @ViewInject(R.id.tv_shoucang_num)
    private TextView tv_shoucang_num;
    @ViewInject(R.id.iv_like)
    private ImageView iv_like;
    @ViewInject(R.id.tv_like_num)
    private TextView tv_like_num;
    @ViewInject(R.id.tv_xinxi_num)
    private TextView tv_xinxi_num;
    /**
     * This value is only forwarded to CommentGameActivity in the comment intents.
     */
    private boolean is_myself = false;
    /**
     * Set just before the comment screen opens, so the next onResume refetches the counters once
     * and clears the flag.
     */
    private boolean is_comment = false;
    @ViewInject(R.id.iv_base_music)
    private CheckBox iv_base_music;
    /**
     * Holds the work image URLs in the order the page sent them, so an index into list_zps also
     * picks the matching URL here.
     */
    private ArrayList<String> list_image = new ArrayList<>();
    /**
     * Stays -1 until the page reports a selection through getIndex or getEl. It is used as a
     * position into both lists.
     */
    private int imageIndex = -1;
    /**
     * Stays 0 when the intent has no "zp_id" extra, and it is only read when the page URL is
     * built.
     */
    private int zp_id = 0;
    private String zl_id = "";
    /**
     * suoImage and des are filled by initInFo and passed to the share dialog. Sharing does nothing
     * while des is still empty.
     */
    private String suoImage = "";
    private String des = "";
    @ViewInject(R.id.ll_msg)
    private LinearLayout ll_msg;
    /**
     * Null until getData succeeds. The favorite and like clicks return early while it is null.
     */
    private ZhanLanDataBean.DataEntity newsEntity;
    private List<ZuoPingH5Bean> list_zps = new ArrayList<>();

    /**
     * The views must be injected first, because every later step touches them. zl_id and zp_id are
     * read before initWebView because the page URL is built from them. setHistory is called here
     * with 1 and in onDestroy with 2.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2F).init();
        AndroidBug5497Workaround.assistActivity(this);

        tv_center_title.setTextColor(getResources().getColor(R.color.hm_color_333333));
        ib_left.setImageResource(R.drawable.back_icon);
        // Pads the root by the status bar height, because the immersive status bar lets content
        // draw underneath it.
        activityRootView.setPadding(0, BaseDate.getStatebarHeight(), 0, 0);
        tite_root.setBackgroundColor(getResources().getColor(R.color.hm_color_ffffff));

        zheZhaoDialog(this, R.id.zuoping_ji_zz, "zuoping_ji_zzb");
        setMusicListeren(this);
        is_myself = getIntent().getBooleanExtra("is_myself", false);
        getIntent().getBooleanExtra("has_music", true);
        zl_id = getIntent().getStringExtra("zl_id");
        if (getIntent().hasExtra("zp_id")) {
            zp_id = getIntent().getIntExtra("zp_id", 0);
        }
        initInFo();
        getData();
        initEdit();

        initWebView();
        setHistory(this, zl_id, 2201, 1);
    }

    private void initEdit() {
        et_sendmessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }


            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only trimmed text counts, so input made of spaces alone keeps the same
                // send-button background as an empty field.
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

    private void initInFo() {
        TrainingApi.getInstAnce().getNewExhibitionDetails(BASE_SESSION, zl_id, new RequestCallBack<NewExhibitionDetailsBean>(this) {
            @Override
            public void onSuccess(NewExhibitionDetailsBean result) {
                super.onSuccess(result);
                // A "400" status is treated as a missing record: the activity shows a message and
                // closes without reading the data.
                if (result.getStatusCode().equals("400")) {
                    showSnackBar("数据找不到了~");
                    finish();
                    return;
                }
                if (result.getData() != null) {
                    NewExhibitionDetailsBean.Data data = result.getData();
                    tv_center_title.setText(data.getName());
                    suoImage = data.getThumbnail();
                    des = data.getForeword();
                    // initMusic later matches saved file paths against this id.
                    music_id = data.getMusic();


                }
            }
        });
    }

    /**
     * Stores the response in newsEntity, lets FacoritePraiseUtils set the favorite and like icons
     * and numbers, and shows either the formatted comment count or a text label when the count is
     * zero or less.
     */
    private void getData() {

        TrainingApi.getInstAnce().getZhanLanFuJiaInfo(BASE_SESSION, zl_id, new RequestCallBack<ZhanLanDataBean>() {
            @Override
            public void onSuccess(ZhanLanDataBean result) {
                super.onSuccess(result);
                if (result.getData() != null) {
                    ZhanLanDataBean.DataEntity data = result.getData();
                    newsEntity = data;


                    //收藏点赞
                    FacoritePraiseUtils.setNumImages(ZhanLanZuoPingActivity.this, data.getIsFavorite(), data.getIsPraise(), data.getFavorite(), data.getPraise()
                            , iv_shoucang, iv_like, tv_shoucang_num, tv_like_num);
                    //评论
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
     * Falls back to findViewById in case injection left the field null. JavaScript is enabled
     * because the page calls back into the app through the interface registered below.
     */
    private void initWebView() {

        if (wv_newsdetial == null) {
            wv_newsdetial = findViewById(R.id.wv_newsdetial);
        }
//		//获取设置
        WebSettings settings = wv_newsdetial.getSettings();
//		//取消保存密码 的提示
        settings.setSavePassword(false);
        settings.setSaveFormData(false);
//		//设置支持JavaScript脚本
        settings.setJavaScriptEnabled(true);
//		//用户是否可以有缩放效果
        settings.setSupportZoom(false);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        boolean isVersionWithLollipop = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
        if (isVersionWithLollipop) {
            // Compatibility mode lets the page load some insecure subresources. The setter only
            // exists from Lollipop onward, hence the version check.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        //设置并覆盖WebViewClient

        wv_newsdetial.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load rather than continuing it.
                handler.cancel();
            }
        });
//		//加载地址鏈接
        wv_newsdetial.loadUrl("https://m.exhibition.example/myexhibitionworks/" + zl_id + "?isapp=1&zp_id=" + zp_id);
        // Page script reaches JsInterface under the name "app". WebView runs these bridge methods
        // on its own background thread, not the UI thread.
        wv_newsdetial.addJavascriptInterface(new JsInterface(this), "app");
//		//覆盖系统自带WebChromeClient
        wv_newsdetial.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                //当进度条加载完成隐藏
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    mProgressBar.setVisibility(View.VISIBLE);
                    //初始时进度条
                    mProgressBar.setProgress(newProgress);
                }

            }

        });

    }

    /**
     * This MusicListeren callback was registered in onCreate, and it starts the background music
     * lookup.
     */
    @Override
    public void wancheng() {
        initMusic();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The counters are refreshed only on the first resume after a comment flow set the flag.
        if (is_comment) {

            getData();
            is_comment = false;
        }
    }

    /**
     * xUtils binds this method as the click handler for each listed id.
     */
    @Event({R.id.et_sendmessage, R.id.rl_pinglun, R.id.rl_share, R.id.iv_base_music, R.id.ib_left, R.id.tv_fabu, R.id.ll_msg, R.id.ll_like, R.id.ll_collection, R.id.iv_edit})
    private void getEvent(View v) {
        switch (v.getId()) {
            case R.id.et_sendmessage: {
                if (!isLogin(this)) {
                    return;
                }
                et_sendmessage.setHint("说点什么...");
                KeyBoardUtils.show(this, et_sendmessage);
                ll_msg.setVisibility(View.VISIBLE);

            }
            break;
            case R.id.iv_base_music: {
                // Pauses the music if it is playing. Otherwise it resumes the existing player, or
                // builds one through initMusic when none exists yet.
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                } else {
                    if (mediaPlayer != null) {
                        mediaPlayer.start();
                    } else {
                        initMusic();
                    }

                }

            }
            break;
            case R.id.ib_left: {
                goBack(this, et_sendmessage);
            }
            break;
            case R.id.tv_fabu: {
                if (!isLogin(this)) {
                    return;
                }
                // The comment is trimmed before the empty check, so whitespace alone counts as
                // empty and is never posted.
                String trim = et_sendmessage.getText().toString().trim();

                if (StringUtils.isEmpty(trim)) {
                    showSnackBar("请输入评论内容");
                    return;
                }
                KeyBoardUtils.hide(this, et_sendmessage);
                ll_msg.setVisibility(View.GONE);

                initReleaseNet(trim);


            }
            break;
            case R.id.ll_msg:
                KeyBoardUtils.hide(this, et_sendmessage);
                ll_msg.setVisibility(View.GONE);
                break;
            case R.id.ll_collection:
                if (!isLoginNoIntent(this)) {
                    showSnackBar("请先登录");
                    return;
                }
                if (newsEntity == null)
                    return;
                // A value of 1 sends false and any other value sends true, so the click flips the
                // state that getData last fetched.
                if (newsEntity.getIsFavorite() == 1) {
                    collectionNew(2201, zl_id, false);
                } else {
                    collectionNew(2201, zl_id, true);

                }
                break;
            case R.id.ll_like:
                if (!isLoginNoIntent(this)) {
                    showSnackBar("请先登录");
                    return;
                }
                if (newsEntity == null)
                    return;
                // Follows the same toggle rule as favorites, but uses the praise flag.
                if (newsEntity.getIsPraise() == 1) {
                    thumbUpNew(2201, zl_id, false);
                } else {
                    thumbUpNew(2201, zl_id, true);
                }

                break;
            case R.id.rl_pinglun: {
                // The flag is set before leaving, so returning from the comment list refreshes the
                // counters.
                is_comment = true;
                startActivity(new Intent(this, CommentGameActivity.class)
                        .putExtra("comment_id", zl_id)
                        .putExtra("comment_type", 2201)
                        .putExtra("is_myself", is_myself));
            }
            break;
            case R.id.iv_edit: {
                // 页面尚未选中作品时不处理
                if (imageIndex < 0 || imageIndex >= list_zps.size()) {
                    break;
                }
                ZuoPingH5Bean zuoPingH5Bean = list_zps.get(imageIndex);
                zp_id = zuoPingH5Bean.getId();
                startActivity(new Intent(this, ZuoPingUpdateActivity.class)
                        .putExtra("zp_id", zuoPingH5Bean.getId())
                        .putExtra("name", zuoPingH5Bean.getName())
                        .putExtra("fenmian", zuoPingH5Bean.getUrl())
                        .putExtra("des", zuoPingH5Bean.getDescription()));

            }
            break;
            case R.id.rl_share:
                // Sharing needs the foreword from initInFo. Before that response arrives, or if
                // the foreword is empty, the click is ignored.
                if (TextUtils.isEmpty(des))
                    return;
                // The share key is zl_id with "&type=2201" appended.
                bottomDialog(this, zl_id + "&type=2201", tv_center_title.getText().toString(), des, suoImage);
                break;
        }
    }

    /**
     * zl_id must be a decimal integer string, because parseInt throws otherwise. The server
     * message is shown whatever the status. Only a "200" status clears the input, refreshes the
     * counters and opens the comment list, with is_comment set so the return triggers one more
     * refresh.
     */
    private void initReleaseNet(String trim) {
        KeyBoardUtils.hide(this, et_sendmessage);


        TrainingApi.getInstAnce().getPushComment(BASE_SESSION, trim, 2201, Integer.parseInt(zl_id), new RequestCallBack<DataBean>() {
            @Override
            public void onSuccess(DataBean result) {
                super.onSuccess(result);
                showSnackBar(result.getMessage());
                if (result.getStatusCode().equals("200")) {
                    et_sendmessage.setText("");
                    getData();
                    is_comment = true;
                    startActivity(new Intent(ZhanLanZuoPingActivity.this, CommentGameActivity.class)
                            .putExtra("comment_id", zl_id)
                            .putExtra("comment_type", 2201)
                            .putExtra("is_myself", is_myself));
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }
        });
    }


    /**
     * Null until play builds a player. replay and onDestroy release it and set it back to null.
     */
    private MediaPlayer mediaPlayer = null;
    private String music_path = "";
    /**
     * Empty until initInFo succeeds. While it is empty, every path contains it, so the first saved
     * path is chosen.
     */
    private String music_id = "";

    /**
     * The "music_bg" preference holds "1" when no list is saved, and otherwise a JSON array of
     * file paths. The first path that contains music_id is played. If no path matches, no player
     * is created.
     */
    private void initMusic() {


        String music = (String) SPUtil.getParam(this, "music_bg", "1");
        if (music.equals("1")) {


        } else {

            // For example, with a saved list of two paths where only the second contains music_id,
            // the loop skips the first, stores the second in music_path and calls play.
            List<String> list1 = new Gson().fromJson(music, new TypeToken<List<String>>() {
            }.getType());
            for (int i = 0; i < list1.size(); i++) {
                if (list1.get(i).contains(music_id)) {
                    music_path = list1.get(i);
                    play();
                    return;
                }

            }
        }
    }

    /**
     * Plays only when the file at music_path exists. Preparation is asynchronous and start happens
     * in onPrepared. Looping is on, so the track repeats until it is paused or released.
     */
    private void play() {
        File file = new File(music_path); // 文件
        if (file.exists()) {
            try {
                MediaPlayer mediaPlayermy = new MediaPlayer();
                mediaPlayermy.setDataSource(music_path);
                mediaPlayermy.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayermy.prepareAsync();
                //异步准备的监听器
                mediaPlayermy.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {

                        mediaPlayermy.start();


                    }
                });
                mediaPlayermy.setLooping(true);
                //异步播放完成的监听器
                mediaPlayermy.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {

                    }
                });
                mediaPlayermy.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        // On a playback error, replay either seeks the playing track to 0 or
                        // rebuilds the player from music_path.
                        replay();
                        Toast.makeText(ZhanLanZuoPingActivity.this,
                                "如果发生错误，重新播放", Toast.LENGTH_SHORT)
                                .show();
                        return false;
                    }
                });
                // The field is set before preparation finishes, so isPlaying reports false until
                // onPrepared has started playback.
                mediaPlayer = mediaPlayermy;
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, "播放失败", Toast.LENGTH_SHORT).show();
            }
        } else {
            // When the file is missing, the preference is reset to "1" so later initMusic calls
            // skip the lookup, and then the base class getMusicEx is called.
            SPUtil.setParam(this, "music_bg", "1");
            getMusicEx(1);

        }


    }

    /**
     * Toggles between pause and start, and does nothing when no player exists.
     */
    protected void pause() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying())
                mediaPlayer.pause();
            else
                mediaPlayer.start();
        }
    }

    /**
     * A playing track only seeks back to the start. In every other case, any existing player is
     * released first, so play never leaves two players behind.
     */
    protected void replay() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.seekTo(0);
        } else {
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
            play();
        }
    }

    private class JsInterface {

        private Context mContext;

        public JsInterface(Context context) {
            this.mContext = context;
        }

        @JavascriptInterface
        public void prePic(int id) {
            startActivity(
                    new Intent(ZhanLanZuoPingActivity.this, PreviewNewActivity.class)
                            .putExtra("list_image", list_image)
                            .putExtra("position", imageIndex));
        }

        @JavascriptInterface
        public void getUrlArray(String list) {
            Gson gson = new Gson();


            list_zps.clear();
            list_image.clear();

            list_zps = gson.fromJson(list, new TypeToken<List<ZuoPingH5Bean>>() {
            }.getType());
            for (int i = 0; i < list_zps.size(); i++) {
                list_image.add(list_zps.get(i).getUrl());
            }


        }

        @JavascriptInterface
        public void getIndex(int index) {
            imageIndex = index;
        }

        @JavascriptInterface
        public void getEl(String index) {

            // The index arrives as text. A value that is not a decimal integer makes parseInt
            // throw.
            imageIndex = Integer.parseInt(index);

        }
    }


    @Override
    protected void onDestroy() {
        setHistory(this, zl_id, 2201, 2);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
