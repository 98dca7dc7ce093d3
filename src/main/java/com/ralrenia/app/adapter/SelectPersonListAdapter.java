/*
 * Binds each student entry of a lesson's handed-in homework list to a row and opens the comment
 * screen for it on tap. The list is kept by reference and read at bind time. The adapter has no
 * setters, so refreshing means changing that list and notifying the adapter. The same context is
 * used both for image loading and for launching the screen.
 */
package com.ralrenia.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrenia.app.R;
import com.ralrenia.app.ui.activity.ZuoYePingYuActivity;
import com.ralrenia.app.utils.GlideUtils;
import com.ralrenia.app.utils.OnMultiClickListener;
import com.telvalio.base.been.PiGaiZYPerListBean;

import java.util.List;

/**
 * Students who handed in homework for a lesson: avatar, name, hand-in time and whether the work is
 * corrected (status 2). A tap opens the work for writing a comment (评语).
 */
public class SelectPersonListAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<PiGaiZYPerListBean.DataList> list_person;

    public SelectPersonListAdapter(Context context, List<PiGaiZYPerListBean.DataList> list_person) {
        this.context = context;
        this.list_person = list_person;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_select_person, parent, false);
        return new PersonViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PersonViewHolder viewHolder = (PersonViewHolder) holder;
        // Captured final so the click handler opens the entry this row was bound with; rebinding
        // the holder replaces the listener.
        final PiGaiZYPerListBean.DataList dataList = list_person.get(position);
        GlideUtils.normalUserHead(context, dataList.getAvatar(), viewHolder.iv_person_head);
        viewHolder.tv_person_name.setText(dataList.getName());
        viewHolder.tv_person_time.setText(dataList.getCreatedAt());
        // Any status value other than 2 reads as 待批改.
        viewHolder.tv_person_status.setText(dataList.getStatus() == 2 ? "已批改" : "待批改");
        viewHolder.ll_person_root.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Sent under the key courseId although it is the entry's id; the receiving screen
                // must look it up with that same key.
                context.startActivity(new Intent(context, ZuoYePingYuActivity.class).putExtra("courseId", dataList.getId()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list_person.size();
    }

    class PersonViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_person_root)
        LinearLayout ll_person_root;
        @BindView(R.id.iv_person_head)
        ImageView iv_person_head;
        @BindView(R.id.tv_person_name)
        TextView tv_person_name;
        @BindView(R.id.tv_person_time)
        TextView tv_person_time;
        @BindView(R.id.tv_person_status)
        TextView tv_person_status;

        public PersonViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the PersonViewHolder binding before
            // onBindViewHolder touches them.
            ButterKnife.bind(this, itemView);
        }
    }
}
