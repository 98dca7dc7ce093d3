/*
 * Lists a manager's permissions as check boxes and reports each tap to the screen, which owns the
 * data. onBindViewHolder sets the text and checked state from the bean, then attaches a click that
 * looks up the holder's current position and passes it, with the pre-tap state, to
 * OnCommentClickListener. The adapter never writes isCheck back. The box and the bean therefore
 * differ until the listener's code updates the bean, and a rebind before that restores the bean's
 * state.
 */
package com.ralrenia.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrenia.app.R;
import com.telvalio.base.been.JGManagerDetailBean;

import java.util.List;

/**
 * Permission grid of an organisation manager: one check box per permission, checked when isCheck
 * is 1. A tap reports the row and the state it had before the tap, so the screen can store the
 * new flag.
 */
public class JgSetQuanXianDetailAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<JGManagerDetailBean.PermissionList> list_permission;
    /**
     * Optional. Without a listener, taps still toggle the box but nothing is reported.
     */
    private OnCommentClickListener onCommentClickListener;

    public JgSetQuanXianDetailAdapter(Context context, List<JGManagerDetailBean.PermissionList> list_permission) {
        this.context = context;
        this.list_permission = list_permission;
    }

    public void setOnCommentClickListener(OnCommentClickListener onCommentClickListener) {
        this.onCommentClickListener = onCommentClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_jg_quanxian_detail, parent, false);
        return new QuanXianViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final QuanXianViewHolder viewHolder = (QuanXianViewHolder) holder;
        JGManagerDetailBean.PermissionList permission = list_permission.get(position);
        viewHolder.cb_quanxian.setText(permission.getName());
        // Set on every bind because holders are recycled. Any isCheck other than 1, such as 0,
        // shows as unchecked.
        viewHolder.cb_quanxian.setChecked(permission.getIsCheck() == 1);
        viewHolder.cb_quanxian.setOnClickListener(v -> {
            // Read at tap time rather than captured at bind, so the position stays correct after
            // rows move.
            int pos = viewHolder.getAdapterPosition();
            // NO_POSITION skips the report. Example: a box shown unchecked is already checked when
            // this runs, so isChecked() is true and the listener receives false.
            if (onCommentClickListener != null && pos != RecyclerView.NO_POSITION) {
                // The box has already toggled itself, so its old state is the opposite.
                onCommentClickListener.onCommentClick(pos, !viewHolder.cb_quanxian.isChecked());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list_permission.size();
    }

    class QuanXianViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cb_quanxian)
        CheckBox cb_quanxian;

        public QuanXianViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Since isCheck is the state before the tap, the new flag is its negation: true means the
     * permission was on and is now off.
     */
    public interface OnCommentClickListener {
        void onCommentClick(int position, boolean isCheck);
    }
}
