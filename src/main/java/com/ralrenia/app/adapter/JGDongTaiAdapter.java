/*
 * Fills a RecyclerView with JGDongTaiBean.DataList entries, one item_jg_dongtai row each, and
 * opens a screen when a row is tapped. onCreateViewHolder inflates the row and builds a holder
 * whose views ButterKnife binds. onBindViewHolder then sets the title, optional content, time and
 * visibility block, and attaches the click handler. The isMy and isJG flags are fixed at
 * construction. isMy chooses among the editor, the manager details and the plain details screen.
 * isJG sets the editor type and is passed on to the manager screen.
 */
package com.ralrenia.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrenia.app.R;
import com.ralrenia.app.ui.activity.AddDongTaiActivity;
import com.ralrenia.app.ui.activity.JGDongTaiDetialsActivity;
import com.ralrenia.app.ui.activity.JGDongTaiManagerDetialsActivity;
import com.ralrenia.app.utils.OnMultiClickListener;
import com.ralrenia.app.utils.StringUtils;
import com.telvalio.base.been.JGDongTaiBean;

import java.util.List;

public class JGDongTaiAdapter extends RecyclerView.Adapter  {
    private Context context;
    /**
     * Kept by reference, not copied, so the caller's later edits show only once the adapter is
     * notified of them.
     */
    private List<JGDongTaiBean.DataList> list_artist;
    private boolean isJG, isMy;

    public JGDongTaiAdapter(Context context, List<JGDongTaiBean.DataList> list, boolean isJG, boolean isMy) {
        this.context = context;
        this.list_artist = list;
        this.isJG = isJG;
        this.isMy = isMy;
    }




    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, while passing the
        // parent still applies the root's layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_jg_dongtai, viewGroup, false);
        return new ArtistListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ArtistListViewHolder artistListViewHolder = (ArtistListViewHolder) viewHolder;
        JGDongTaiBean.DataList artistEntity = list_artist.get(i);

        // Held in a local so the new listener captures this bind's status; each rebind of a
        // recycled holder replaces the listener.
        int verifyStatus = artistEntity.getVerifyStatus();
        artistListViewHolder.ll_artistlist_root.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (isMy) {
                    // Own items with status 0, 3 or 4 reopen the editor; others open the manager details
                    if (verifyStatus == 0 || verifyStatus == 3 || verifyStatus == 4) {

                        // Example: isMy true, isJG true and status 3 open the editor with type 2,
                        // the id as a string and an empty organid; with isJG false it gets type 1
                        // and no organid.
                        if (isJG) {
                            context.startActivity(new Intent(context, AddDongTaiActivity.class).putExtra("type", 2)
                                    .putExtra("NEWSINFO_ID", artistEntity.getId() + "").putExtra("organid", ""));
                        } else {
                            context.startActivity(new Intent(context, AddDongTaiActivity.class).putExtra("type", 1)
                                    .putExtra("NEWSINFO_ID", artistEntity.getId() + ""));
                        }


                    } else {
                        // Unlike the editor intents, the id goes in without the + "" string
                        // conversion, so the receiving screen must read it as the getter's type.
                        context.startActivity(new Intent(context, JGDongTaiManagerDetialsActivity.class).putExtra("isJG", isJG)
                                .putExtra("NEWSINFO_ID", artistEntity.getId()));
                    }
                } else {
                    context.startActivity(new Intent(context, JGDongTaiDetialsActivity.class)
                            .putExtra("NEWSINFO_ID", artistEntity.getId()));
                }

            }
        });

        artistListViewHolder.tv_mine_name.setText(artistEntity.getTitle());
        // Both branches set visibility because a recycled holder may come from a row that hid the
        // description.
        if (StringUtils.isEmpty(artistEntity.getContent())) {
            artistListViewHolder.tv_des.setVisibility(View.GONE);
        } else {
            artistListViewHolder.tv_des.setVisibility(View.VISIBLE);
            artistListViewHolder.tv_des.setText(artistEntity.getContent());
        }

        artistListViewHolder.tv_time.setText(artistEntity.getCreatedAt());


        // An empty isInside hides the whole block. The value "1" shows the internal-only label and
        // hides tv_chi. Any other value shows the external label and tv_chi, whose text depends on
        // whether getIsAuthorization is 1.
        String isInside = artistEntity.getIsInside();
        if (!StringUtils.isEmpty(isInside)) {

            artistListViewHolder.ll_chi.setVisibility(View.VISIBLE);
            if (isInside.equals("1")) {
                artistListViewHolder.tv_wai.setText("仅内部成员可见");
                artistListViewHolder.tv_chi.setVisibility(View.GONE);
            } else {
                artistListViewHolder.tv_wai.setText("外部展示");
                artistListViewHolder.tv_chi.setVisibility(View.VISIBLE);
                if (artistEntity.getIsAuthorization() == 1) {
                    artistListViewHolder.tv_chi.setText("同步平台内容池");
                } else {
                    artistListViewHolder.tv_chi.setText("不同步平台内容池");
                }
            }
        } else {

            artistListViewHolder.ll_chi.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // Read from the shared list on each call, so it always matches the list's current size.
        return list_artist.size();
    }

    /**
     * Fields are package-private so the ViewBinding class in the same package can assign them when
     * ButterKnife.bind runs in the constructor, once per inflated row.
     */
    class ArtistListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_artistlist_root)
        LinearLayout ll_artistlist_root;
        @BindView(R.id.tv_mine_name)
        TextView tv_mine_name;
        @BindView(R.id.tv_des)
        TextView tv_des;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.ll_chi)
        LinearLayout ll_chi;
        @BindView(R.id.tv_wai)
        TextView tv_wai;
        @BindView(R.id.tv_chi)
        TextView tv_chi;

        public ArtistListViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }
    }


}
