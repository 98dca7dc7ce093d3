/*
 * Shows the comments for one item, identified by data_id and type, in a RecyclerView inside a
 * scroll view, and handles liking, replying, posting and deleting. initCommentListNet fetches
 * pageSize comments at a time, and initCommentView appends them to list_comment and sets the
 * more/collapse buttons and the empty state. The host supplies its message box through setView and
 * calls pinglun or replyPingLun with the typed text. A successful post, reply or delete reloads
 * from page one through getNetData. The refresh gestures are switched off, so paging is driven by
 * tv_more and tv_shouqi.
 */
package com.ralrenia.app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrenia.app.R;
import com.ralrenia.app.adapter.SheQuCommentAdapter;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.ui.base.BaseFragment;
import com.ralrenia.app.utils.HanMoUtils;
import com.ralrenia.app.utils.KeyBoardUtils;
import com.ralrenia.app.utils.ListUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telvalio.base.RequestCallBack;
import com.telvalio.base.TrainingApi;
import com.telvalio.base.been.DataBean;
import com.telvalio.base.been.SheQuCommnetListBean;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_pinglun)
public class PingLunFragment extends BaseFragment implements SheQuCommentAdapter.OnCommentClickListener, SheQuCommentAdapter.OnCommentReplyClickListener {

      @ViewInject(R.id.sc_root)
      private ScrollView sc_root;
     @ViewInject(R.id.refreshLayout)
     private SmartRefreshLayout refreshLayout;

     @ViewInject(R.id.rl_data)
     private RelativeLayout rl_data;

    @ViewInject(R.id.rl_base_comment_null)
    private LinearLayout rl_base_comment_null;

    @ViewInject(R.id.ll_bottom_line)
    private LinearLayout ll_bottom_line;

    @ViewInject(R.id.tv_more)
    private TextView tv_more;

    @ViewInject(R.id.tv_shouqi)
    private TextView tv_shouqi;

    @ViewInject(R.id.tv_pinglun)
    private TextView tv_pinglun;

    @ViewInject(R.id.tv_pinglun_xian)
    private TextView tv_pinglun_xian;

    @ViewInject(R.id.iv_nodata)
    private ImageView iv_nodata;

    @ViewInject(R.id.tv_focus)
    private TextView tv_focus;


    @ViewInject(R.id.rv_newdetial_comment)
    private RecyclerView rv_newdetial_comment;


    private EditText et_mesg;

    private LinearLayout ll_msg;


    private List<SheQuCommnetListBean.DataList> list_comment = new ArrayList<>();

    private   SheQuCommentAdapter commentAdapter;

    /**
     * Sent to the server as the comment category; together with showText, it also decides which
     * header labels onCreateView shows.
     */
    private  int type=0;

    private String data_id;
    /**
     * pageSize is what every request asks for; page_size only affects how many rows
     * initCommentView announces as removed after a reply.
     */
    private  int page=1;
    private  int page_size=5;
    private  int pageSize=5;

    private   int page_net=2;

    /**
     * Id of the comment being answered; onCommentReplyClick sets it and replyPingLun sends it, and
     * it stays 0 until a reply has been started.
     */
    private  int replyId=0;
    /**
     * Set by a successful reply so that the next initCommentView swaps rows through range
     * notifications instead of doing a full refresh.
     */
    private boolean respaly=false;  //是否替换一条评论



    /**
     * Skips the scroll-to-top on the first successful load; later page-one loads return the view
     * to the top.
     */
    private boolean isFirst=true;
    /**
     * Row position of the comment last replied to; after a reply, initCommentView compares the new
     * list size against it.
     */
    private int refushPosition =0;


    public static PingLunFragment getInstance(String data_id,int type) {
        PingLunFragment pingLunFragment = new PingLunFragment();
        Bundle b = new Bundle();
        b.putString("data_id", data_id);
        b.putInt("type", type);
        pingLunFragment.setArguments(b);
        return pingLunFragment;
    }

    private boolean showText;
    /**
     * showText only matters for type 6101: it shows the header and hides the refresh layout when
     * there are no comments.
     */
    public static PingLunFragment getInstance(String data_id,int type,boolean showText) {
        PingLunFragment pingLunFragment = new PingLunFragment();
        Bundle b = new Bundle();
        b.putString("data_id", data_id);
        b.putInt("type", type);
        b.putBoolean("showText", showText);
        pingLunFragment.setArguments(b);
        return pingLunFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = x.view().inject(this, inflater, container);
        data_id = getArguments().getString("data_id");
        this.type=getArguments().getInt("type");
        this.showText=getArguments().getBoolean("showText");

        // For type 6101 the header is shown only with showText and keeps its layout text; each
        // listed type always shows it, with the text 评论.
        if (type==6101&&showText){
            tv_pinglun.setVisibility(View.VISIBLE);
            tv_pinglun_xian.setVisibility(View.VISIBLE);
        }else if (type==5001||type==2701||type==1||type==2001||type==3601){
            tv_pinglun.setVisibility(View.VISIBLE);
            tv_pinglun.setText("评论");
            tv_pinglun_xian.setVisibility(View.VISIBLE);
        }
        initCommentListNet();

        initCommentRecycleView();
        initRefrash();
        // The refresh and load-more gestures are disabled; the layout is used only to finish its
        // indicators in the callbacks.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        return view;
    }

        @Event({R.id.tv_more,R.id.tv_shouqi})
    private void getEvent(View v) {
        switch (v.getId()) {
            case R.id.tv_more:
                // tv_more appends the next page, and tv_shouqi collapses back to page one by
                // clearing the list and reloading.
                page_size=pageSize;
                page++;
                initCommentListNet();
                break;
            case R.id.tv_shouqi:
                 page_size=pageSize;
                getNetData();
                 break;

        }
    }


    private void getNetData() {
        // The list stays empty until the response arrives, and then initCommentView appends page
        // one.
        list_comment.clear();
        page=1;
        initCommentListNet();
    }

        private void initCommentRecycleView(){
            commentAdapter=new SheQuCommentAdapter(getActivity(),list_comment,type,showText);
            rv_newdetial_comment.setLayoutManager(HanMoUtils.getCantScrollLineManager(getActivity(),false));
            rv_newdetial_comment.setAdapter(commentAdapter);
            commentAdapter.setOnCommentClickListener(this);
            commentAdapter.setOnCommentReplyClickListener(this);
        }



        private void  initCommentListNet(){
            // Always requests pageSize (5) rows, whatever value page_size currently holds.
            TrainingApi.getInstAnce().getSheQuPingLunLists(BASE_SESSION,data_id,type, page,pageSize, new RequestCallBack<SheQuCommnetListBean>(getActivity()) {
                @Override
                public void onSuccess(SheQuCommnetListBean result) {
                        super.onSuccess(result);
                    refreshLayout.finishLoadMore(1000);
                    refreshLayout.finishRefresh(1000);
                    SheQuCommnetListBean.DataEntity data = result.getData();
                    if (data!=null){
                        initCommentView(data);
                    }
                 }

                 @Override
                 public void onError(Throwable ex, boolean isOnCallback) {
                    super.onError(ex, isOnCallback);
                    refreshLayout.finishLoadMore(false);
                    refreshLayout.finishRefresh(false);
                    // Undoes the tv_more increment so that pressing it again retries the same
                    // page.
                    if (page > 1) {
                        page--;
                    }
                 }
             });
        }

        @Override
        public void onCommentClick(int position) {
            // Likes need a signed-in user; otherwise a prompt is shown and nothing changes.
            if (!isLoginNoIntent(getActivity())){
                showSnackBar("请先登录");
                return;
            }

            // The count and flag change locally before the server call so that the row updates at
            // once: a liked comment with 7 praises becomes 6 and unliked, and thumbUpNew is sent
            // false; otherwise it becomes 8 and true.
            int praises = list_comment.get(position).getPraises();
            if (list_comment.get(position).getIsPraise()==1){
                list_comment.get(position).setPraises(praises-1);
                list_comment.get(position).setIsPraise(0);
                thumbUpNew(10,""+list_comment.get(position).getId(),false);
            }else {
                list_comment.get(position).setPraises(praises+1);
                list_comment.get(position).setIsPraise(1);
                thumbUpNew(10,""+list_comment.get(position).getId(),true);
            }
            commentAdapter.notifyDataSetChanged();
        }

        private void initCommentView(SheQuCommnetListBean.DataEntity data) {
         int total = data.getTotal();
         // Ceiling division on pageSize: a total of 12 gives (12+4)/5 = 3 pages, and a total of 0
         // gives 0.
         page_net=(total+pageSize-1)/pageSize;
         // A single page shows neither button; the last page (for example page 3 of 3, or a total
         // of 0) shows only collapse; an earlier page shows more, plus collapse once past page
         // one.
         if (page_net ==1){
              tv_more.setVisibility(View.GONE);
              tv_shouqi.setVisibility(View.GONE);
         } else if (page>=page_net) {
              tv_more.setVisibility(View.GONE);
              tv_shouqi.setVisibility(View.VISIBLE);
         }else {
              tv_shouqi.setVisibility(View.VISIBLE);
              tv_more.setVisibility(View.VISIBLE);
              if (page==1){
                  tv_shouqi.setVisibility(View.GONE);
              }
         }

         List<SheQuCommnetListBean.DataList> dataList = data.getDataList();
         if (!ListUtils.isEmpty(dataList)){
              list_comment.addAll(dataList);
           }


        rl_base_comment_null.requestLayout();
         // This is checked after appending, so the placeholder appears only when no comment has
         // loaded at all; for type 6101 with showText, the refresh layout is hidden in that case.
         if (!ListUtils.isEmpty(list_comment)){
              rl_data.setVisibility(View.VISIBLE);
              rl_base_comment_null.setVisibility(View.INVISIBLE);
              rl_base_comment_null.setVisibility(View.GONE);
          }else {
               rl_base_comment_null.setVisibility(View.VISIBLE);
               rl_data.setVisibility(View.GONE);
               if (type==6101&&showText){
                    refreshLayout.setVisibility(View.GONE);
                }else {
                   refreshLayout.setVisibility(View.VISIBLE);
                 }
           }

        // After a reply, page_size holds the row count from before the reload; if more rows than
        // refushPosition came back, that many rows are announced as removed from 0 and the fetched
        // page as inserted. For example: 5 old rows, a reply at position 2 and 5 fetched rows
        // remove 5 and insert 5.
        if (respaly){
            int  size= list_comment.size();
            if (size>refushPosition){
                int count = page_size;
                list_comment.clear();
                commentAdapter.notifyItemRangeRemoved(0,count);
                list_comment.addAll(dataList);
                commentAdapter.notifyItemRangeInserted(0,dataList.size());
            }else {
                commentAdapter.notifyDataSetChanged();
            }
            respaly=false;
           }else  {
               commentAdapter.notifyDataSetChanged();
                // Page-one loads after the first one move focus to tv_focus and scroll to the top,
                // so after posting or collapsing the list is seen from its start.
                if (!isFirst&&page==1){
                 tv_focus.setFocusable(true);
                 tv_focus.setFocusableInTouchMode(true);
                 tv_focus.requestFocus();
                 sc_root.smoothScrollTo(0,0);
                 }
              isFirst = false;
           }
      }


    @Override
    public void onCommentReplyClick(String nickname, String orId,int position) {
        // orId must be a decimal integer string, or parseInt throws NumberFormatException; setView
        // must have run first, because et_mesg and ll_msg come from the host.
        replyId= Integer.parseInt(orId);
        KeyBoardUtils.show(getActivity(),et_mesg);
        et_mesg.setHint("回复"+nickname);
        ll_msg.setVisibility(View.VISIBLE);
        refushPosition=position;
    }

    @Override
    public void onCommentDelClick(String orId,int position) {
            ((BaseActivity)getActivity()).dialog(getActivity(), "您确定要删除吗？", view -> {
                ((BaseActivity)getActivity()).dialogCancel();
                delComment(orId);
            });
    }


        /**
         * The message box belongs to the host rather than this layout; this must be called before
         * a reply click, pinglun or replyPingLun touches et_mesg.
         */
        public void setView(EditText et_mesg, LinearLayout ll_msg){
            this.et_mesg=et_mesg;
            this.ll_msg=ll_msg;
        }

        public void  replyPingLun(String msg){
            // On status "200" this sets respaly, stores the current row count in page_size for
            // initCommentView, reloads from page one and empties the box; any other status only
            // shows the server's message.
            TrainingApi.getInstAnce().getReplyComment(BASE_SESSION, msg,replyId, 1, new RequestCallBack<DataBean>(getActivity()) {
                @Override
                public void onSuccess(DataBean result) {
                    super.onSuccess(result);
                    showSnackBar(result.getMessage());
                    if (result.getStatusCode().equals("200")){
                        respaly=true;
                        page_size= list_comment.size();
                        getNetData();
                        et_mesg.setText("");
                    }
                }
            });
        }

    public void  pinglun(String msg){
        // data_id must parse as an integer. On status "200", page_size becomes the row count plus
        // one, the list reloads from page one and the box is cleared.
        TrainingApi.getInstAnce().getPushComment(BASE_SESSION, msg,type,Integer.parseInt(data_id), new RequestCallBack<DataBean>(getActivity()) {
            @Override
            public void onSuccess(DataBean result) {
                super.onSuccess(result);
                showSnackBar(result.getMessage());
                if (result.getStatusCode().equals("200")){
                     page_size= list_comment.size();
                     page_size=page_size+1;
                      getNetData();
                      et_mesg.setText("");
                }
            }
        });
    }

    private void delComment(String orId){
        // On status "200", page_size becomes one less than the row count and the list reloads from
        // page one; the server's message is shown either way.
        TrainingApi.getInstAnce().delSheQuComment(BASE_SESSION,orId,1, new RequestCallBack<DataBean>(getActivity()) {
            @Override
            public void onSuccess(DataBean result) {
                super.onSuccess(result);
                showSnackBar(result.getMessage());
                if (result.getStatusCode().equals("200")){
                    page_size= list_comment.size();
                    page_size=page_size-1;
                    getNetData();
                }
            }
        });
    }


    private void initRefrash() {
    }



        @Override
        public void refershData() {
            // Hosts call this on pull-to-refresh and after a login: reload from the first page.
            getNetData();
        }

    }
