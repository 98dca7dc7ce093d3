/*
 * Shows the detail screen for one exhibition work. It loads the work by the id passed in the
 * launching Intent, fills the header views, and then loads the first page of its comments into a
 * list that does not scroll. The detail response is stored in exInfoItemEntity, which the share,
 * favourite and like handlers read and change; the comment request starts only after that data
 * arrives. Posting a comment from the input menu reloads the comment list when the server answers
 * with status "200". Liking a comment changes that item in the shared list_comment and redraws the
 * adapter.
 */
package com.ralrenia.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrenia.app.R;
import com.ralrenia.app.adapter.GameCommentAdapter;
import com.ralrenia.app.common.BaseDate;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.utils.GlideUtils;
import com.ralrenia.app.utils.HanMoUtils;
import com.ralrenia.app.utils.HistoryUtil;
import com.ralrenia.app.utils.KeyBoardUtils;
import com.ralrenia.app.utils.ListUtils;
import com.ralrenia.app.utils.StringUtils;
import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.widget.EaseChatInputGameMenu;
import com.telvalio.base.RequestCallBack;
import com.telvalio.base.TrainingApi;
import com.telvalio.base.been.DataBean;
import com.telvalio.base.been.ExhibitionWorksDetailsBean;
import com.telvalio.base.been.GameCommentListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Also acts as the adapter's OnCommentClickListener, so a tap on a comment's like control comes
 * back to onCommentClick with the item's position.
 */
public class WorkDetialsActivity extends BaseActivity implements GameCommentAdapter.OnCommentClickListener {
  /**
   * Intent extra key for the work id, read as a long in onCreate; without this extra no detail or
   * comment request is made.
   */
  public static String WORKSDETIAL_ID="WORKSDETIAL_ID";
  @BindView(R.id.ll_comment)
  LinearLayout ll_comment;
  @BindView(R.id.iv_worksdetial_image)
  ImageView iv_worksdetial_image;
  @BindView(R.id.tv_worksdetial_tittle)
  TextView tv_worksdetial_tittle;
  @BindView(R.id.tv_worksdetial_comment)
  TextView tv_worksdetial_comment;
  @BindView(R.id.tv_worksdetial_like)
  TextView tv_worksdetial_like;
  @BindView(R.id.rv_newdetial_comment)
  RecyclerView rv_newdetial_comment;//评论Recyview
  @BindView(R.id.tv_comment_more)
  TextView tv_comment_more;//看更多评论
  @BindView(R.id.tv_workedtial_collection)
  TextView tv_workedtial_collection;//收藏
  @BindView(R.id.input_menu)
  EaseChatInputGameMenu input_menu;//编辑框
  private GameCommentAdapter commentAdapter;//评论适配器
  /**
   * Work id from the Intent, left null when the extra is absent; it is turned into a string for
   * request parameters and share ids.
   */
  private Long id;
  private String user_id;
  private String per_title;
  /**
   * Holds only the work's image URL for PreviewActivity, and stays empty until the details load.
   */
  private ArrayList<String> list_image =new ArrayList<>();
  private List<GameCommentListBean.DataList> list_comment =new ArrayList<>();//评论列表
  private Map<String ,String> map_release=new HashMap<>();
  /**
   * Null until the detail request succeeds; share, collection and like return early while it is
   * null.
   */
  private ExhibitionWorksDetailsBean.Data exInfoItemEntity;//展览详情
  @OnClick({R.id.ib_left})void goback(View view){
    onBackPressed();
  }

  /**
   * Opens the preview at index 0 with the current list_image and per_title; before the details
   * arrive, the list is empty and the title is null.
   */
  @OnClick(R.id.iv_worksdetial_image)void image(View view){
    startActivity(new Intent(this, PreviewActivity.class).
        putStringArrayListExtra("list_image",list_image).putExtra("per_title",per_title).putExtra("position",0));
  }

  /**
   * The share id is the work id followed by "&type=8", so id 42 gives "42&type=8".
   */
  @OnClick({R.id.rl_workdetial_share})void share(View view){//分享
    if (exInfoItemEntity==null){return;}
    bottomDialog(this,id+"&type=8",exInfoItemEntity.getTitle(),
        exInfoItemEntity.getDescription(),exInfoItemEntity.getUrl());
  }

  /**
   * Same share as the bottom button, reached from the title bar's right icon.
   */
  @OnClick({R.id.iv_base_right})void shareTop(View view){//分享
    if (exInfoItemEntity==null){return;}
    bottomDialog(this,id+"&type=8",exInfoItemEntity.getTitle(),
        exInfoItemEntity.getDescription(),exInfoItemEntity.getUrl());
  }

  /**
   * Toggles the favourite state: the icon and the local isFavorite flag change at once, and
   * collectionNew is called with 21, the work id and the new state, whose result is not checked
   * here.
   */
  @OnClick({R.id.rl_workdetial_collection})void collection(View view){//收藏
    if (!isLoginNoIntent(this)){
      showSnackBar("请先登录");
      return;
    }
    if (exInfoItemEntity==null){return;}
    if (exInfoItemEntity.getIsFavorite()==1){
      HanMoUtils.collection(this,tv_workedtial_collection,false);
      collectionNew(21,exInfoItemEntity.getId()+"",false);
      exInfoItemEntity.setIsFavorite(0);
    }else {
      HanMoUtils.collection(this,tv_workedtial_collection,true);
      collectionNew(21,exInfoItemEntity.getId()+"",true);
      exInfoItemEntity.setIsFavorite(1);
    }
  }

  @OnClick({R.id.tv_worksdetial_like})void like(View view){//点赞
    if (!isLoginNoIntent(this)){
      showSnackBar("请先登录");
      return;
    }
    if (exInfoItemEntity==null){return;}
    // The count is changed by one in both the entity and the text, so 5 praises with isPraise 0
    // becomes 6 with isPraise 1, and pressing again returns to 5 and 0.
    int likes=exInfoItemEntity.getPraises();
    if (exInfoItemEntity.getIsPraise()==1){
      thumbUpNew(21,exInfoItemEntity.getId()+"",false);
      HanMoUtils.thumbsUp(this,tv_worksdetial_like,false);
      exInfoItemEntity.setIsPraise(0);
      exInfoItemEntity.setPraises(--likes);
      tv_worksdetial_like.setText(likes+"");
    }else {
      thumbUpNew(21,exInfoItemEntity.getId()+"",true);
      HanMoUtils.thumbsUp(this,tv_worksdetial_like,true);
      exInfoItemEntity.setIsPraise(1);
      exInfoItemEntity.setPraises(++likes);
      tv_worksdetial_like.setText(likes+"");
    }
  }

  /**
   * Opens the full comment list for this work with type 21, the same type used here for loading
   * and posting comments.
   */
  @OnClick({R.id.tv_comment_more})void moreComm(View view){//查看更多评论
    startActivity(new Intent(this, CommentGameActivity.class).
        putExtra("comment_id",exInfoItemEntity.getId()+"").
        putExtra("comment_type",21));
  }
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_workdetials,false);
    // Views must be bound before initChatEmoji, which reads input_menu.
    ButterKnife.bind(this);
    initChatEmoji();
    // Without the id extra, the detail and comment requests are never started and the header stays
    // empty.
    if (getIntent().hasExtra(WORKSDETIAL_ID)){
      id=getIntent().getLongExtra(WORKSDETIAL_ID,0);
      initWorkDetialHead();//初始化详情
    }
    if (getIntent().hasExtra("user_id")){
      user_id=getIntent().getStringExtra("user_id");
    }
    // commentAdapter has to exist before initCommentView runs, because that method calls
    // notifyDataSetChanged on it.
    initCommentRecycleCiew();//评论
  }

  /**
   * Requests the work's details; the header is filled only when the data is non-null, and there is
   * no onError override here, so a failure leaves the view unchanged.
   */
  private void initWorkDetialHead() {//初始化详情
    TrainingApi.getInstAnce().getExhibitionWorksDetails(BASE_SESSION, id + "", new RequestCallBack<ExhibitionWorksDetailsBean>() {
      @Override
      public void onSuccess(ExhibitionWorksDetailsBean result) {
        super.onSuccess(result);
        if (result.getData()!=null){
          ExhibitionWorksDetailsBean.Data data = result.getData();
          initWorkDetialHeadView(data);
        }
      }
    });
  }

  /**
   * Saves the data for later handlers, resets list_image to the single URL, and renders title,
   * comment count, praise state and favourite state; appending "" to a null title shows the text
   * "null".
   */
  private void initWorkDetialHeadView(ExhibitionWorksDetailsBean.Data data) {//详情初始化view
    exInfoItemEntity = data;
    list_image.clear();
    list_image.add(data.getUrl());
    GlideUtils.fitCenter(this,data.getUrl(),iv_worksdetial_image);
    per_title=data.getTitle()+"";
    tv_worksdetial_tittle.setText(data.getTitle()+"");
    tv_worksdetial_comment.setText(data.getComments()+"");
    HanMoUtils.thumbsUp(this,tv_worksdetial_like,data.getIsPraise()==1);
    tv_worksdetial_like.setText(data.getPraises()+"");
    HanMoUtils.collection(this,tv_workedtial_collection,data.getIsFavorite()==1);
    // Records this view in history with type 8 and the current session id.
    HistoryUtil.saveSearchHistory(this,data.getId()+"","",8,
        data.getTitle(),data.getDescription(),data.getUrl(),BaseDate.getSessionId(this),"");
    // Comments are loaded only here and after a successful post, so every refresh follows a detail
    // load or a new comment.
    initCommentListNet();//评论列表网络
  }

  private void initCommentListNet() {
    // Fetches page 1 with 10 items for type 21; id is turned into an int through its string form.
    TrainingApi.getInstAnce().getGameCommentList(BASE_SESSION, Integer.parseInt(id+""),21,1,10, new RequestCallBack<GameCommentListBean>() {
      @Override
      public void onSuccess(GameCommentListBean result) {
        super.onSuccess(result);
        GameCommentListBean.DataEntity data = result.getData();
        if (data!=null){
          initCommentView(data);//评论
        }
      }

      @Override
      public void onError(Throwable ex, boolean isOnCallback) {
        super.onError(ex, isOnCallback);
      }
    });
  }

  /**
   * An empty or missing list hides the whole comment section; otherwise list_comment is replaced
   * in place, because the adapter was built with this same list instance.
   */
  private void initCommentView(GameCommentListBean.DataEntity data) {
    List<GameCommentListBean.DataList> dataList = data.getDataList();
    if (!ListUtils.isEmpty(dataList)){
      ll_comment.setVisibility(View.VISIBLE);
      rv_newdetial_comment.setVisibility(View.VISIBLE);
      list_comment.clear();
      list_comment.addAll(dataList);
      commentAdapter.notifyDataSetChanged();
      // A full page of 10 shows the "more" link; for example, 7 comments hide it.
      if (dataList.size()>=10){
        tv_comment_more.setVisibility(View.VISIBLE);
      }else {
        tv_comment_more.setVisibility(View.GONE);
      }
    }else {
      ll_comment.setVisibility(View.GONE);
      rv_newdetial_comment.setVisibility(View.GONE);
      tv_comment_more.setVisibility(View.GONE);
    }
  }

  private void initCommentRecycleCiew() {//评论
    // Scrolling is turned off, so the list never scrolls by itself.
    LinearLayoutManager layoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false){
      @Override public boolean canScrollVertically() {return false;}/** 设置RecyclerView不能滑动 */
    };
    commentAdapter = new GameCommentAdapter(this,list_comment);
    rv_newdetial_comment.setLayoutManager(layoutManager);
    rv_newdetial_comment.setAdapter(commentAdapter);
    commentAdapter.setOnCommentClickListener(this);
  }

  /**
   * Hides the voice and more buttons, and the send button is shown only while the edit text has
   * content: typing one character shows it, and clearing the text hides it again.
   */
  private void initChatEmoji() {//发送管理
    input_menu.init(null);
    input_menu.getPrimaryMenu().getButtonSetModeVoice().setVisibility(View.GONE);
    View send = input_menu.getPrimaryMenu().getButtonSend();
    send.setVisibility(View.GONE);
    Button more = input_menu.getPrimaryMenu().getButtonMore();
    more.setVisibility(View.GONE);
    input_menu.getPrimaryMenu().getEditText().addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!TextUtils.isEmpty(s)) {
          more.setVisibility(View.GONE);
          send.setVisibility(View.VISIBLE);
        } else {
          more.setVisibility(View.GONE);
          send.setVisibility(View.GONE);
        }
      }
      @Override public void afterTextChanged(Editable s) {  }
    });
    // Sending needs isLogin, not the isLoginNoIntent used by the other handlers, and non-empty
    // text before the post goes out.
    input_menu.setChatInputMenuListener(new EaseChatInputGameMenu.ChatInputMenuListener() {
      @Override public void onSendMessage(String s) {
        if (!isLogin(WorkDetialsActivity.this)){
          showSnackBar("请先登录");
          return;
        }
        if (StringUtils.isEmpty(s)){
          showSnackBar("发布内容不能为空");
          return;
        }
        initReleaseNet(s);//发布评论
      }
      @Override
      public void onBigExpressionClicked(EaseEmojicon easeEmojicon) {
      }
      @Override public boolean onPressToSpeakBtnTouch(View v, MotionEvent event) { return false;}
    });
  }

  /**
   * Hides the keyboard, posts the text as a type 21 comment on this work, shows the server's
   * message, and reloads page 1 of comments only when the status code equals "200".
   */
  private void initReleaseNet(String s) {//发布评论
    KeyBoardUtils.hide(this,input_menu);//收起键盘
    TrainingApi.getInstAnce().getPushComment(BASE_SESSION, s,21,Integer.parseInt(id+""), new RequestCallBack<DataBean>() {
      @Override
      public void onSuccess(DataBean result) {
        super.onSuccess(result);
        showSnackBar(result.getMessage());
        if (result.getStatusCode().equals("200")){
          initCommentListNet();
        }
      }

      @Override
      public void onError(Throwable ex, boolean isOnCallback) {
        super.onError(ex, isOnCallback);
      }
    });
  }

  /**
   * Toggles a comment's praise with type 10 and the comment's id; the flag and count change
   * locally before the adapter is fully redrawn, so a comment with 3 praises that is not yet
   * praised becomes 4 and praised.
   */
  @Override//评论点赞
  public void onCommentClick(int position) {
    if (!isLoginNoIntent(this)){
      showSnackBar("请先登录");
      return;
    }
    int praises = list_comment.get(position).getPraises();
    if (list_comment.get(position).getIsPraise()==1){
      list_comment.get(position).setPraises(--praises);
      list_comment.get(position).setIsPraise(0);
      thumbUpNew(10,list_comment.get(position).getId()+"",false);
    }else {
      list_comment.get(position).setPraises(++praises);
      list_comment.get(position).setIsPraise(1);
      thumbUpNew(10,list_comment.get(position).getId()+"",true);
    }
    commentAdapter.notifyDataSetChanged();
  }
}
