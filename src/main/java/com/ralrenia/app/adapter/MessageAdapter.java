/*
 * Backs a RecyclerView with one row per MessageEntity in the caller's list. onCreateViewHolder
 * inflates item_message, and the holder binds its image and four text views through ButterKnife.
 * getItemCount follows the list's current size.
 */
package com.ralrenia.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrenia.app.R;
import com.ralrenia.app.entity.MessageEntity;

import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Kept by reference, so adding to the caller's list changes the row count after a notify.
     */
    private List<MessageEntity> list_message;

    public MessageAdapter(Context context, List<MessageEntity> list){
        this.context = context;
        this.list_message = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Inflates with the adapter's context, and passing false lets RecyclerView attach the row
        // itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_message,viewGroup,false);
        return new MessageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        MessageViewHolder messageViewHolder = (MessageViewHolder) viewHolder;
    }

    @Override
    public int getItemCount() {
        return list_message.size();
    }

    class MessageViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_message_head)
        ImageView iv_message_head;
        @BindView(R.id.tv_message_name)
        TextView tv_message_name;
        @BindView(R.id.tv_message_time)
        TextView tv_message_time;
        @BindView(R.id.tv_message_question)
        TextView tv_message_question;
        @BindView(R.id.tv_message_number)
        TextView tv_message_number;

        public MessageViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills each @BindView field and throws if a view is missing, so the holder's fields
            // are set as soon as construction returns.
            ButterKnife.bind(this,itemView);
        }
    }
}
