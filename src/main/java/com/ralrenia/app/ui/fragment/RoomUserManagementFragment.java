package com.ralrenia.app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrenia.app.R;
import com.ralrenia.app.ui.base.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of live-room user management (muted members, white list). The subclass fetches its
 * list of IM user names from the chat room in executeFetchTask and hands it to setAdapter; each
 * row shows the name, and showOtherInfo fills the row's label and action button. Pulling down
 * fetches the list again.
 */
public abstract class RoomUserManagementFragment extends BaseFragment {

    protected String chatroomId;
    protected SmartRefreshLayout refreshLayout;
    protected RecyclerView recyclerView;
    private TextView tvEmpty;
    private ManagementAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The room comes in the "chatroomId" argument.
        if (getArguments() != null) {
            chatroomId = getArguments().getString("chatroomId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_room_user_management, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        recyclerView = view.findViewById(R.id.recyclerview);
        tvEmpty = view.findViewById(R.id.tv_empty);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ManagementAdapter();
        recyclerView.setAdapter(adapter);
        initViewModel();
    }

    /**
     * Connects the page to its list: a pull refresh fetches it again. Subclasses call super and
     * then start the first fetch.
     */
    protected void initViewModel() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                executeFetchTask();
            }
        });
    }

    /**
     * Fetches the page's user names off the main thread, then calls setAdapter and finishRefresh
     * on the main thread.
     */
    protected abstract void executeFetchTask();

    /**
     * Fills the label and the action button of the row at position.
     */
    protected abstract void showOtherInfo(ManagementAdapter.ManagementViewHolder holder, List<String> userList, int position);

    /**
     * Shows the given user names, or the empty hint when there are none. Ignored once the view is
     * gone, since the fetch may finish after the page was closed.
     */
    protected void setAdapter(List<String> userList) {
        if (adapter == null || getView() == null) {
            return;
        }
        adapter.setData(userList);
        tvEmpty.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Closes the pull-refresh indicator after a fetch.
     */
    protected void finishRefresh() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    public class ManagementAdapter extends RecyclerView.Adapter<ManagementAdapter.ManagementViewHolder> {
        private final List<String> userList = new ArrayList<>();

        void setData(List<String> users) {
            userList.clear();
            if (users != null) {
                userList.addAll(users);
            }
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public ManagementViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_room_user_management, parent, false);
            return new ManagementViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ManagementViewHolder holder, int position) {
            holder.tvUsername.setText(userList.get(position));
            // Rows are reused, so label and button start hidden and the page shows what it needs.
            holder.tvLabel.setVisibility(View.GONE);
            holder.managerButton.setVisibility(View.GONE);
            holder.managerButton.setOnClickListener(null);
            showOtherInfo(holder, userList, position);
        }

        @Override
        public int getItemCount() {
            return userList.size();
        }

        public class ManagementViewHolder extends RecyclerView.ViewHolder {
            public TextView tvUsername;
            public TextView tvLabel;
            public Button managerButton;

            ManagementViewHolder(View itemView) {
                super(itemView);
                tvUsername = itemView.findViewById(R.id.tv_username);
                tvLabel = itemView.findViewById(R.id.tv_label);
                managerButton = itemView.findViewById(R.id.btn_manager);
            }
        }
    }
}
