/*
 * Drives playback of one lesson at a time and the switches between lessons. loadLesson fetches the
 * lesson's details, passes its url and play auth to the player view through playerAuth, then
 * startPlay starts it. Once the player is prepared, MyPrepareListener seeks to the history
 * position or to one second. The location listener reports study progress near the end, and
 * MyCompletionListener chains through onNext into onMuLuClick, which saves history before
 * loadLesson moves to the next lesson. data_id, bofangPosition, type and the history fields are
 * shared by all of these paths, and the catalogue request runs alongside the first lesson request.
 */
package com.aliyun.vodplayerview.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.vodplayer.media.AliyunPlayAuth;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.aliyun.vodplayerview.utils.ScreenUtils;
import com.aliyun.vodplayerview.widget.AliyunScreenMode;
import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.gyf.barlibrary.ImmersionBar;
import com.ralrenia.app.R;
import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.common.Constant;
import com.ralrenia.app.ui.activity.livePlayActivity;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.utils.NetUtils;
import com.ralrenia.app.utils.PixelUtils;
import com.telvalio.base.RequestCallBack;
import com.telvalio.base.TrainingApi;
import com.telvalio.base.been.DataBean;
import com.telvalio.base.been.SaveHistoryStudy;
import com.telvalio.base.been.StudyDetailsBean;
import com.telvalio.base.been.StudyXiLieBean;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Course lesson player. Opened with the course ("course_id"), the lesson ("data_id"), the course
 * mode and the play type ("type": 1 trailer, 2 lesson); optionally the lesson the user last
 * watched ("historyId", "historyTime" in seconds), the lesson's place in the catalogue
 * ("bofangPosition") and whether to show the catalogue ("IsShowMuLu", shown unless false).
 * It loads the lesson through getStudyDetails and plays it; the catalogue switches lessons in
 * place, and the next lesson follows when one ends. Leaving saves where the user stopped.
 */
public class AliyunPlayerSkinActivity extends BaseActivity implements AliyunVodPlayerView.OnOrientationChangeListener {

    /**
     * Catalogue type as the course detail page loads it by default.
     */
    private static final int SERIES_TYPE = 1;

    private LinearLayout activityRootView;
    private LinearLayout rl_root;
    private TextView tv_center_title;
    private TextView tv_lesson_name;
    private TextView tv_mulu_title;
    private RecyclerView rv_mulu;
    private AliyunVodPlayerView mAliyunVodPlayerView;

    private int course_id;
    private int data_id;
    private int mode;
    private int type;
    private int historyId;
    /**
     * Resume position in seconds; it is zeroed once used, so only the first lesson prepared can
     * resume.
     */
    private long historyTime;
    /**
     * Index in list_study of the lesson now playing; onNext searches for the next lesson from the
     * index after it.
     */
    private int bofangPosition;
    private boolean isShowMuLu;
    /**
     * Whether the lesson now loading is the one the history points at, so it resumes there.
     */
    private boolean isHis;
    /**
     * Re-armed for every lesson; the study progress is reported once near the lesson's end.
     */
    private boolean isCompletion;
    /**
     * Portrait player height in pixels, computed once in onCreate and reused by setPlayerViewWH
     * each time portrait is restored.
     */
    private int videoHeight;
    /**
     * Set by both the full/small listener and orientationChange; onBackPressed reads it to decide
     * between leaving full screen and finishing.
     */
    private AliyunScreenMode currentShowMode = AliyunScreenMode.Small;
    /**
     * The same list instance is read by MuLuAdapter, so it is cleared and refilled rather than
     * replaced.
     */
    private final List<StudyXiLieBean.DataList> list_study = new ArrayList<>();
    private MuLuAdapter muLuAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aliyun_player_skin);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        activityRootView = findViewById(R.id.ll_root);
        rl_root = findViewById(R.id.view_root);
        tv_center_title = findViewById(R.id.tv_center_title);
        tv_lesson_name = findViewById(R.id.tv_lesson_name);
        tv_mulu_title = findViewById(R.id.tv_mulu_title);
        rv_mulu = findViewById(R.id.rv_mulu);
        mAliyunVodPlayerView = findViewById(R.id.video_view);
        ImageButton ib_left = findViewById(R.id.ib_left);
        ib_left.setImageResource(R.drawable.back_icon);
        ib_left.setOnClickListener(v -> onBackPressed());
        // Top padding keeps the content below the status bar; updatePlayerViewMode removes it in
        // landscape and puts it back in portrait.
        activityRootView.setPadding(0, BaseDate.getStatebarHeight(), 0, 0);

        Intent intent = getIntent();
        course_id = intent.getIntExtra("course_id", 0);
        data_id = intent.getIntExtra("data_id", 0);
        mode = intent.getIntExtra("mode", 0);
        // Without a "type" extra the lesson is requested as a regular lesson (2), not a trailer.
        type = intent.getIntExtra("type", 2);
        historyId = intent.getIntExtra("historyId", 0);
        historyTime = intent.getLongExtra("historyTime", 0);
        bofangPosition = intent.getIntExtra("bofangPosition", 0);
        isShowMuLu = intent.getBooleanExtra("IsShowMuLu", true);
        tv_center_title.setText(type == 1 ? "预告" : "课程");

        // A 16:9 frame of the screen width less the 20 dp side margins.
        videoHeight = (int) (9f * ScreenUtils.getWidth(this) / 16f - PixelUtils.dip2px(this, 40));
        // The player and its listeners are set up before loadLesson, because the lesson's callback
        // sets auth and starts playback on that player.
        initAliyunPlayerView();
        // The adapter must exist before getStudyXiLie, whose callback notifies it.
        initMuLu();
        loadLesson(data_id);
        // With no catalogue, list_study stays empty, so onNext finds nothing and playback stops
        // after the lesson ends.
        if (isShowMuLu && course_id != 0) {
            getStudyXiLie();
        }
        // Paired with the call in onDestroy, which passes 2 instead of 1 and uses the lesson id
        // current at that time.
        setHistory(AliyunPlayerSkinActivity.this, data_id + "", 1101, 1);
    }

    private void initAliyunPlayerView() {
        setPlayerViewWH();
        mAliyunVodPlayerView.setKeepScreenOn(true);
        mAliyunVodPlayerView.setMuLuVisibility(View.GONE);
        mAliyunVodPlayerView.setTitleBarVisibility(View.GONE);
        mAliyunVodPlayerView.setShowReplyBack(false);
        mAliyunVodPlayerView.setTheme(AliyunVodPlayerView.Theme.Blue);
        // Auto-play waits for the lesson's auth info.
        mAliyunVodPlayerView.setAutoPlay(false);
        mAliyunVodPlayerView.setOrientationChangeListener(this);
        mAliyunVodPlayerView.setOnPreparedListener(new MyPrepareListener(this));
        mAliyunVodPlayerView.setOnCompletionListener(new MyCompletionListener(this));
        mAliyunVodPlayerView.setOnNoFullSmallListener(currentMode -> currentShowMode = currentMode);
        mAliyunVodPlayerView.setLocationListener((currentPosition, duration) -> {
            // Progress is reported once, in the lesson's last two minutes.
            long rest = duration - currentPosition;
            // rest != 0 skips the moment when both duration and position are still 0. Example:
            // duration 600000 ms at position 481000 ms leaves 119000 ms, so progress is sent once
            // and isCompletion stops further reports.
            if (rest < 120000 && isCompletion && rest != 0) {
                setProgress();
                isCompletion = false;
            }
        });
    }

    private void initMuLu() {
        muLuAdapter = new MuLuAdapter();
        rv_mulu.setLayoutManager(new LinearLayoutManager(this));
        rv_mulu.setAdapter(muLuAdapter);
        int visibility = isShowMuLu ? View.VISIBLE : View.GONE;
        rv_mulu.setVisibility(visibility);
        tv_mulu_title.setVisibility(visibility);
    }

    /**
     * Loads one lesson and plays it. The history position applies only to the lesson it was
     * saved for.
     */
    private void loadLesson(int id) {
        // data_id changes before the request, so the catalogue highlight and setProgress refer to
        // the new lesson from now on.
        data_id = id;
        // A historyId of 0 lets the history apply to whichever lesson is prepared first. Example:
        // historyId 0 and historyTime 90 give isHis true, so the lesson resumes at 91 s.
        isHis = historyTime > 0 && (historyId == 0 || historyId == id);
        // Re-arms the once-per-lesson progress report for the new lesson.
        isCompletion = true;
        TrainingApi.getInstAnce().getStudyDetails(BASE_SESSION, id, type, new RequestCallBack<StudyDetailsBean>(this) {
            @Override
            public void onSuccess(StudyDetailsBean result) {
                super.onSuccess(result);
                // The player view is null after onDestroy, so a response that arrives late is
                // ignored.
                if (result.getData() != null && mAliyunVodPlayerView != null) {
                    StudyDetailsBean.DataEntity data = result.getData();
                    tv_lesson_name.setText(data.getName());
                    // The details' url field is passed to the player as the video id.
                    playerAuth(data.getUrl(), data.getPlayAuth());
                    // Runs only after setAuthInfo, so playback starts with the new lesson's auth.
                    startPlay();
                } else if (result.getMessage() != null) {
                    showSnackBar(result.getMessage());
                }
            }
        });
    }

    private void playerAuth(String vid, String playAuth) {
        AliyunPlayAuth.AliyunPlayAuthBuilder builder = new AliyunPlayAuth.AliyunPlayAuthBuilder();
        builder.setVid(vid);
        builder.setPlayAuth(playAuth);
        mAliyunVodPlayerView.setAuthInfo(builder.build());
    }

    private void startPlay() {
        mAliyunVodPlayerView.setAutoPlay(true);
        // Off Wi-Fi the player asks before using mobile data.
        if (!NetUtils.isWiFiActive(this)) {
            mAliyunVodPlayerView.onWifiTo4G();
        } else {
            mAliyunVodPlayerView.rePlay();
        }
    }

    /**
     * The course's catalogue, all in one page.
     */
    private void getStudyXiLie() {
        // Requests page 1 with up to 1000 entries, enough for the whole catalogue in one response.
        TrainingApi.getInstAnce().getStudyXiLie(BASE_SESSION, 1, 1000, course_id, SERIES_TYPE, new RequestCallBack<StudyXiLieBean>() {
            @Override
            public void onSuccess(StudyXiLieBean result) {
                super.onSuccess(result);
                if (result.getData() != null && result.getData().getDataList() != null) {
                    list_study.clear();
                    list_study.addAll(result.getData().getDataList());
                    // The lesson playing is found by id; the passed position is kept otherwise.
                    for (int i = 0; i < list_study.size(); i++) {
                        if (list_study.get(i).getId() == data_id) {
                            bofangPosition = i;
                        }
                    }
                    // Example: with 5 entries and bofangPosition 4, this is the last lesson and
                    // the flag is set true.
                    Constant.ISlAST_VEIDO = list_study.size() == bofangPosition + 1;
                    muLuAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * A catalogue entry: recorded lessons (status 4 or 0) play here, a live lesson (status 2)
     * opens the live page. Only courses of the playable modes switch lessons.
     */
    private void onMuLuClick(int position) {
        StudyXiLieBean.DataList item = list_study.get(position);
        // In any other mode taps do nothing; auto-advance goes through this method too, so it also
        // stops.
        if (!(mode == 1 || mode == 2 || mode == 5 || mode == 6 || mode == 8)) {
            return;
        }
        if (item.getStatus() == 4 || item.getStatus() == 0) {
            // Tapping the lesson already playing neither reloads nor saves history.
            if (item.getId() == data_id) {
                return;
            }
            // Must come before loadLesson, which overwrites data_id; otherwise the position would
            // be saved under the new lesson.
            saveHistory();
            bofangPosition = position;
            Constant.ISlAST_VEIDO = list_study.size() == position + 1;
            // The entry's tag decides whether the next details request asks for a trailer (1) or a
            // lesson (2).
            type = "预告".equals(item.getTag()) ? 1 : 2;
            loadLesson(item.getId());
            // Redraws rows so the highlight moves to the new data_id.
            muLuAdapter.notifyDataSetChanged();
        } else if (item.getStatus() == 2) {
            startActivity(new Intent(this, livePlayActivity.class).putExtra("id", item.getId()));
        }
    }

    /**
     * At the end of a lesson the next playable one in the catalogue follows.
     */
    private void onNext() {
        // Live and other non-playable entries are skipped. Example: at position 2, if entry 3 has
        // status 2 and entry 4 has status 0, entry 4 plays; if none qualifies, nothing happens.
        for (int i = bofangPosition + 1; i < list_study.size(); i++) {
            int status = list_study.get(i).getStatus();
            if (status == 4 || status == 0) {
                onMuLuClick(i);
                return;
            }
        }
    }

    private void setProgress() {
        // Sent for the data_id current when the location listener fires.
        TrainingApi.getInstAnce().setStudyProgress(BASE_SESSION, data_id, new RequestCallBack<DataBean>(this) {
            @Override
            public void onSuccess(DataBean result) {
                super.onSuccess(result);
            }
        });
    }

    /**
     * Saves where the user is in the lesson, 10 seconds back, in whole seconds.
     */
    private void saveHistory() {
        if (mAliyunVodPlayerView == null) {
            return;
        }
        int time = mAliyunVodPlayerView.getCurrentPosition();
        // Example: 75400 ms becomes 65400 ms, saved as 65 s after integer division; any position
        // up to 10000 ms saves 0.
        time = time > 10000 ? time - 10000 : 0;
        SaveHistoryStudy saveHistoryStudy = new SaveHistoryStudy();
        saveHistoryStudy.setCourseId(course_id);
        saveHistoryStudy.setCourseSeriesId(data_id);
        saveHistoryStudy.setTime(time / 1000);
        TrainingApi.getInstAnce().saveStudyHis(BASE_SESSION, saveHistoryStudy, new RequestCallBack<DataBean>(this) {
            @Override
            public void onSuccess(DataBean result) {
                super.onSuccess(result);
            }
        });
    }

    @Override
    public void orientationChange(boolean from, AliyunScreenMode currentMode) {
        currentShowMode = currentMode;
    }

    @Override
    public void onBackPressed() {
        // History is saved on every back press, including the one that only leaves full screen.
        saveHistory();
        // In full screen, back returns to the small player first.
        if (currentShowMode == AliyunScreenMode.Full && mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.changeScreenMode(AliyunScreenMode.Small);
        } else {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-applies the layout in case the orientation changed while the activity was not in
        // front.
        updatePlayerViewMode();
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mAliyunVodPlayerView != null) {
            // Playback stops when the activity is paused and is resumed in onResume.
            mAliyunVodPlayerView.onStop();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updatePlayerViewMode();
    }

    /**
     * Portrait: title bar, catalogue and the 16:9 player; landscape: the player alone.
     */
    private void updatePlayerViewMode() {
        if (mAliyunVodPlayerView == null) {
            return;
        }
        int orientation = getResources().getConfiguration().orientation;
        int others = orientation == Configuration.ORIENTATION_LANDSCAPE ? View.GONE : View.VISIBLE;
        rl_root.setVisibility(others);
        tv_lesson_name.setVisibility(others);
        // When the catalogue is disabled it stays hidden in both orientations.
        tv_mulu_title.setVisibility(isShowMuLu ? others : View.GONE);
        rv_mulu.setVisibility(isShowMuLu ? others : View.GONE);
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            activityRootView.setPadding(0, 0, 0, 0);
            mAliyunVodPlayerView.setTitleBarVisibility(View.VISIBLE);
            mAliyunVodPlayerView.setShowReplyBack(true);
            // The cast requires the player's parent to be a LinearLayout.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mAliyunVodPlayerView.getLayoutParams();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            // Landscape drops the 20 dp margins; setPlayerViewWH adds them back for portrait.
            lp.leftMargin = 0;
            lp.rightMargin = 0;
            mAliyunVodPlayerView.setLayoutParams(lp);
        } else {
            activityRootView.setPadding(0, BaseDate.getStatebarHeight(), 0, 0);
            mAliyunVodPlayerView.setTitleBarVisibility(View.GONE);
            mAliyunVodPlayerView.setShowReplyBack(false);
            setPlayerViewWH();
        }
    }

    private void setPlayerViewWH() {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mAliyunVodPlayerView.getLayoutParams();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = videoHeight;
        lp.leftMargin = PixelUtils.dip2px(this, 20);
        lp.rightMargin = PixelUtils.dip2px(this, 20);
        mAliyunVodPlayerView.setLayoutParams(lp);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The player view handles keys first; when it returns false, the key is reported unhandled
        // and the activity's own handling is skipped.
        if (mAliyunVodPlayerView != null && !mAliyunVodPlayerView.onKeyDown(keyCode, event)) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        setHistory(AliyunPlayerSkinActivity.this, data_id + "", 1101, 2);
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.onDestroy();
            // Clearing the field makes the null checks in the callbacks, saveHistory and the
            // layout code skip the released player.
            mAliyunVodPlayerView = null;
        }
        super.onDestroy();
    }

    /**
     * Seeks to the saved position once the lesson is ready (seconds to milliseconds, plus one
     * second), or to one second without history, as the detail player does.
     */
    private static class MyPrepareListener implements IAliyunVodPlayer.OnPreparedListener {
        /**
         * A weak reference keeps the player's listener from holding a finished activity in memory.
         */
        private final WeakReference<AliyunPlayerSkinActivity> activityWeakReference;

        MyPrepareListener(AliyunPlayerSkinActivity activity) {
            activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void onPrepared() {
            AliyunPlayerSkinActivity activity = activityWeakReference.get();
            if (activity != null && activity.mAliyunVodPlayerView != null) {
                if (activity.isHis) {
                    // Example: historyTime 90 seeks to 91000 ms.
                    activity.mAliyunVodPlayerView.seekTo((int) (activity.historyTime * 1000 + 1000));
                    // The history is used once; lessons chosen later start from the beginning.
                    activity.isHis = false;
                    activity.historyTime = 0;
                } else {
                    activity.mAliyunVodPlayerView.seekTo(1000);
                }
            }
        }
    }

    private static class MyCompletionListener implements IAliyunVodPlayer.OnCompletionListener {
        private final WeakReference<AliyunPlayerSkinActivity> activityWeakReference;

        MyCompletionListener(AliyunPlayerSkinActivity activity) {
            activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void onCompletion() {
            AliyunPlayerSkinActivity activity = activityWeakReference.get();
            if (activity != null) {
                // Moves on to the next playable catalogue entry, if there is one.
                activity.onNext();
            }
        }
    }

    /**
     * Catalogue rows: the lesson name with its tag; the lesson playing is highlighted.
     */
    private class MuLuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each row is a plain TextView built in code, padded 12 dp at the sides and 10 dp at
            // top and bottom.
            TextView textView = new TextView(parent.getContext());
            textView.setPadding(PixelUtils.dip2px(parent.getContext(), 12), PixelUtils.dip2px(parent.getContext(), 10),
                    PixelUtils.dip2px(parent.getContext(), 12), PixelUtils.dip2px(parent.getContext(), 10));
            textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(textView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            StudyXiLieBean.DataList item = list_study.get(position);
            TextView textView = (TextView) holder.itemView;
            String tag = item.getTag();
            // Example: tag "A" and name "B" show "[A] B"; a null or empty tag shows only the name.
            textView.setText((tag == null || tag.isEmpty() ? "" : "[" + tag + "] ") + item.getName());
            // The colour is chosen against data_id at bind time, so rows are redrawn after each
            // lesson switch to move the highlight.
            textView.setTextColor(item.getId() == data_id
                    ? getResources().getColor(R.color.hm_color_DAB866) : Color.DKGRAY);
            // The position is read when the row is clicked rather than captured at bind time, so
            // it follows later changes to the list.
            textView.setOnClickListener(v -> onMuLuClick(holder.getAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return list_study.size();
        }
    }
}
