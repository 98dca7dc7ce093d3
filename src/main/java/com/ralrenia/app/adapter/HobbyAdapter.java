/*
 * Shows hobby tags in a RecyclerView, styles each tag as chosen or not from its entity, and passes
 * taps to a listener. onCreateViewHolder inflates item_hobby and wraps it in a HobbyViewHolder,
 * whose fields ButterKnife fills. onBindViewHolder then reads the entity at that position to set
 * the text, colours, background and click handler. The constructor keeps the caller's list by
 * reference, so later changes to it show up after a notify call.
 */
package com.ralrenia.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrenia.app.R;
import com.ralrenia.app.entity.HobbyEntity;

import java.util.List;

public class HobbyAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<HobbyEntity> list_hobby;
    /**
     * Called from every tag's click handler without a check, so it must be set before the user can
     * tap a tag.
     */
    private OnHobbyItemClickListener onHobbyItemClickListener;
    public void setOnHobbyItemClickListener(OnHobbyItemClickListener onHobbyItemClickListener) {
        this.onHobbyItemClickListener = onHobbyItemClickListener;
    }
    public HobbyAdapter(Context context, List<HobbyEntity> list_hobby) {
        this.context = context;
        this.list_hobby = list_hobby;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_hobby, parent, false);
        RecyclerView.ViewHolder holder = new HobbyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        HobbyViewHolder hobbyHolder = (HobbyViewHolder) holder;
        hobbyHolder.tv_tag.setText("" + list_hobby.get(position).getTitle());
        // Both branches set both the text colour and the background, so a recycled holder never
        // keeps the previous tag's chosen look. Chosen tags get the solid background with the
        // ffffff colour; the others get the stroke background with the 414141 colour.
        if (list_hobby.get(position).getUserHobby()) {
            hobbyHolder.tv_tag.setTextColor(context.getResources().getColor(R.color.hm_textcolor_ffffff));
            hobbyHolder.rl_tag_bg.setBackgroundResource(R.drawable.hm_shape_solide_corner_414141);
        } else {
            hobbyHolder.tv_tag.setTextColor(context.getResources().getColor(R.color.hm_textcolor_414141));
            hobbyHolder.rl_tag_bg.setBackgroundResource(R.drawable.hm_shape_stroke_corner_dcdcdc);
        }
        // The lambda captures the position given at bind time. It reports the chosen flag as it
        // was at that bind, so the listener must compute the new state itself.
        hobbyHolder.rl_tag_bg.setOnClickListener(v -> {
            onHobbyItemClickListener.onHobbyItemClickListener(position, list_hobby.get(position).getId() + "", list_hobby.get(position).getUserHobby());
        });
    }


    @Override
    public int getItemCount() {
        // The count follows the shared list's size, so items added to that list need a notify call
        // before they appear.
        return list_hobby.size();
    }

    class HobbyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_tag_bg)
        RelativeLayout rl_tag_bg;
        @BindView(R.id.tv_tag)
        TextView tv_tag;

        public HobbyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Receives the tapped position, the hobby id as text (an id of 7 arrives as "7"), and whether
     * that hobby was chosen when it was bound.
     */
    public interface OnHobbyItemClickListener {
        void onHobbyItemClickListener(int position, String hobbyId, Boolean hobbyIsSelect);
    }
}
