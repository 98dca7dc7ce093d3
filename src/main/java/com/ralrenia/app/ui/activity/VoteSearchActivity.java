/*
 * Runs a vote search screen. Submitting a non-blank keyword saves it to search history, fetches
 * matching vote items into a two-column grid and keeps the vote id the server returns. Clearing
 * the box switches back to the hot/history panel, and onResume rebuilds the history list from
 * HistoryVoteUtil. Tapping an item votes only for a logged-in user, then reloads the results and
 * shows the server message in a dialog. list_news is given to the adapter at creation, and each
 * load changes it and then calls notifyDataSetChanged.
 */
package com.ralrenia.app.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.lujun.androidtagview.TagContainerLayout;

import com.gyf.barlibrary.ImmersionBar;
import com.ralrenia.app.R;
import com.ralrenia.app.adapter.HisStudyAdapter;
import com.ralrenia.app.adapter.VoteListAdapter;
import com.ralrenia.app.ui.base.BaseActivity;
import com.ralrenia.app.utils.HanMoUtils;
import com.ralrenia.app.utils.HistoryVoteUtil;
import com.ralrenia.app.utils.KeyBoardUtils;
import com.ralrenia.app.utils.ListUtils;
import com.ralrenia.app.utils.StringUtils;
import com.ralrenia.app.view.DialogUtil;
import com.ralrenia.app.view.SubListView;
import com.telvalio.base.RequestCallBack;
import com.telvalio.base.TrainingApi;
import com.telvalio.base.been.DataBean;
import com.telvalio.base.been.HistoryStudyBean;
import com.telvalio.base.been.VoteListBean;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 搜索页面
 */
@ContentView(R.layout.activity_vote_search)
public class VoteSearchActivity extends BaseActivity implements VoteListAdapter.OnVoteClickListener {
	@ViewInject(R.id.rv_template)
	private RecyclerView rv_template;
	@ViewInject(R.id.rl_template_notext)
	private RelativeLayout rl_template_notext;
	@ViewInject(R.id.et_search_key)
	private EditText et_search_key;
	@ViewInject(R.id.tag_search_history)
	private TagContainerLayout tag_search_history;
	@ViewInject(R.id.lv_his)
	private SubListView lv_his;
	@ViewInject(R.id.rl_search_hot)
	private RelativeLayout rl_search_hot;
	@ViewInject(R.id.rl_his)
	private RelativeLayout rl_his;
	@ViewInject(R.id.rl_search)
	private RelativeLayout rl_search;
	@ViewInject(R.id.tv_zheban)
	private TextView tv_zheban;
	@ViewInject(R.id.ll_bottom_line)
	private LinearLayout ll_bottom_line;
	private VoteListAdapter voteListAdapter;
	/**
	 * Callers clear this list before a new search, so an empty response leaves it empty instead of
	 * keeping the previous results.
	 */
	private List<VoteListBean.DataList> list_news = new ArrayList<>();
	/**
	 * Vote id from the latest search response, sent with every vote request. It stays 0 until a
	 * search succeeds with data.
	 */
	private int voteId=0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Fills the @ViewInject fields, so it must run before initRecycleView and search, which
		// use those views.
		x.view().inject(this);
		ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
		initRecycleView();
		search();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// History is rebuilt on every resume, not only once, so the panel follows the history
		// store each time the screen comes back.
		initHistory();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	/**
	 * 搜索
	 */
	private void search() {
		et_search_key.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// The text is read when the action fires and trimmed, so a keyword of only spaces
				// counts as blank.
				String s = et_search_key.getText().toString().trim();
				// Only the IME search action is handled; other editor actions change nothing.
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					if (StringUtils.isBlank(s)) {
						rl_search.setVisibility(View.GONE);
						rl_search_hot.setVisibility(View.VISIBLE);
					} else {
						rl_search.setVisibility(View.VISIBLE);
						rl_search_hot.setVisibility(View.GONE);
						HistoryVoteUtil.saveSearchHistory(VoteSearchActivity.this, s);
						// Cleared first so that InitNewListInfo shows the no-result layout if this
						// search returns no rows.
						list_news.clear();
						initNetInfo();
					}

				}
				// Returning false leaves the event unconsumed, so the editor's default handling
				// still runs.
				return false;
			}
		});
		et_search_key.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Here only the switch back to the hot panel happens; typing a non-blank keyword
				// does not start a search until the search action.
				if (StringUtils.isBlank(et_search_key.getText().toString().trim())) {
					rl_search.setVisibility(View.GONE);
					rl_search_hot.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

	}

	/**
	 * 搜索
	 */
	private void initNetInfo() {
		// The keyword is read again at call time, so callers must set the text box before calling.
		String s = et_search_key.getText().toString().trim();
		TrainingApi.getInstAnce().getVoteSearch(BASE_SESSION, s, new RequestCallBack<VoteListBean>() {

			@Override
			public void onSuccess(VoteListBean result) {
				super.onSuccess(result);
				// A response without data changes nothing: neither voteId nor the grid is updated.
				if (result.getData() != null) {
					VoteListBean.DataEntity data = result.getData();
					// Stored before rendering, so a vote on any of these rows sends this search's
					// vote id.
					voteId=data.getVoteId();
					InitNewListInfo(data);
				}
			}
		});
	}



	private void InitNewListInfo(VoteListBean.DataEntity data) {
		rl_search.setVisibility(View.VISIBLE);
		rl_search_hot.setVisibility(View.GONE);

		// Example: after the caller cleared the list, a response with 4 rows fills list_news with
		// those 4. A response with none leaves it empty, and the no-result layout is shown.
		List<VoteListBean.DataList> dataList = data.getDataList();
		if (!ListUtils.isEmpty(dataList)) {
			list_news.clear();
			list_news.addAll(dataList);
		}
		if (ListUtils.isEmpty(list_news)) {
			rl_template_notext.setVisibility(View.VISIBLE);
			rv_template.setVisibility(View.GONE);
			// The bottom line is hidden only in the empty case; a non-empty result leaves its
			// visibility as it was.
			ll_bottom_line.setVisibility(View.GONE);
		} else {
			rl_template_notext.setVisibility(View.GONE);
			rv_template.setVisibility(View.VISIBLE);
		}
		voteListAdapter.notifyDataSetChanged();
	}


	private void initRecycleView() {
		voteListAdapter = new VoteListAdapter(this, list_news);
		rv_template.setLayoutManager(HanMoUtils.getCantScrollGridManager(this, 2));
		rv_template.setAdapter(voteListAdapter);
		// Item taps come back to this activity through onVoteClick.
		voteListAdapter.setOnVoteClickListener(this);
	}

	@Event({R.id.iv_clear_data, R.id.tv_search_cancer})
	private void getEvent(final View v) {
		switch (v.getId()) {
			case R.id.iv_clear_data:
				//清空历史
				showHelpDialog();
				break;
			case R.id.tv_search_cancer:
				//取消
				KeyBoardUtils.hide(this, et_search_key);
				// Cancel with an empty box leaves the screen. With text, it clears the box (the
				// text watcher then shows the hot panel) and reloads history.
				if (et_search_key.getText().toString().length() == 0) {
					goBack(this);
				} else {
					et_search_key.setText("");
					initHistory();
				}
				break;
		}
	}

	@Override
	public void onVoteClick(final int id) {
		// Nothing is sent unless isLogin returns true.
		if (isLogin(this)) {
			getVote(id);
		}
	}


	/**
	 * 投票
	 */
	private void getVote(final int id) {
		// Sends the tapped item id, the fixed value 1031 and the voteId kept from the last search.
		// Only the success callback is handled here.
		TrainingApi.getInstAnce().setVote(BASE_SESSION, id, 1031, voteId, new RequestCallBack<DataBean>() {
			@Override
			public void onSuccess(DataBean result) {
				super.onSuccess(result);
				// The results are reloaded whatever status the server reports, and then the dialog
				// shows its message.
				list_news.clear();
				initNetInfo();
				String statusCode = result.getStatusCode();
				String message = result.getMessage();
				showVoteDialog(statusCode, message);
			}
		});
	}

	private void showVoteDialog(String statusCode, String message) {
		final View view = View.inflate(this, R.layout.dialog_vote_tishi, null);
		final Dialog dialog = DialogUtil.getInstance().setDialogStyle(view, this);
		dialog.show();
		TextView tv_dialog_message = (TextView) view.findViewById(R.id.tv_dialog_message);
		ImageView iv_toupiao = (ImageView) view.findViewById(R.id.iv_toupiao);
		tv_dialog_message.setText(message);
		// Only the exact string "200" counts as success: the results are fetched again and the
		// check image is shown. Any other code shows the error image.
		if (statusCode.equals("200")) {
			list_news.clear();
			initNetInfo();
			iv_toupiao.setImageResource(R.drawable.vip_toupiao_duigou);
		} else {
			iv_toupiao.setImageResource(R.drawable.vip_toupiao_cuowu);
		}
		TextView btnNegative = (TextView) view.findViewById(R.id.btn_dialog_negative);
		btnNegative.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// This button only closes the dialog.
				dialog.cancel();
			}
		});
	}

	/**
	 * 初始化历史搜索
	 */
	private void initHistory() {
		// History is read from HistoryVoteUtil on each call, and a new adapter is built instead of
		// updating the old one.
		final List<HistoryStudyBean> historyBeans = HistoryVoteUtil.gethHistory(this);
		if (!ListUtils.isEmpty(historyBeans)) {
			rl_his.setVisibility(View.VISIBLE);
			lv_his.setVisibility(View.VISIBLE);
			tv_zheban.setVisibility(View.GONE);
			HisStudyAdapter adapter = new HisStudyAdapter(this, historyBeans);
			lv_his.setAdapter(adapter);
			lv_his.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// The position indexes the list captured when the adapter was built from it,
					// so both refer to the same rows.
					HistoryStudyBean studyBean = historyBeans.get(position);
					// The saved name goes into the box and is saved to history again, then the
					// search runs as if the user had submitted it.
					et_search_key.setText(studyBean.getName());
					HistoryVoteUtil.saveSearchHistory(VoteSearchActivity.this, et_search_key.getText().toString().trim());
					list_news.clear();
					initNetInfo();
				}
			});
		} else {
			lv_his.setVisibility(View.GONE);
			rl_his.setVisibility(View.GONE);
			// tv_zheban takes the place of the history list when there is no history.
			tv_zheban.setVisibility(View.VISIBLE);
		}
	}


	private void showHelpDialog() {
		final View view = View.inflate(this, R.layout.dialog_custom_tishi, null);
		final Dialog dialog = DialogUtil.getInstance().setDialogStyle(view, this);
		dialog.show();
		TextView btnPositive = (TextView) view.findViewById(R.id.btn_dialog_positive);
		TextView tv_dialog_message = (TextView) view.findViewById(R.id.tv_dialog_message);
		tv_dialog_message.setText("确定清空历史搜索吗?");
		// The positive button only closes the dialog, and the history stays.
		btnPositive.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.cancel();
			}
		});
		TextView btnNegative = (TextView) view.findViewById(R.id.btn_dialog_negative);
		// This button clears the history: it closes the dialog, wipes the stored history and
		// rebuilds the panel.
		btnNegative.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.cancel();
				// Click listeners already run on the UI thread, so the Runnable runs at once.
				runOnUiThread(new Runnable() {
					//更新ListView的方法
					@Override
					public void run() {
						tv_zheban.setVisibility(View.VISIBLE);
						HistoryVoteUtil.clearData(VoteSearchActivity.this);
						// With the store now empty, initHistory hides the list and shows
						// tv_zheban.
						initHistory();
					}
				});
			}
		});

	}

}
