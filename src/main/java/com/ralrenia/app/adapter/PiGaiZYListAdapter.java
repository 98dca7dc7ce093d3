/*
 * Lists PiGaiZYListBean.DataList entries as item_pigaizuoye_list rows, each with a scaled
 * thumbnail, the entry's name and a label shown only for mode 2. onCreateViewHolder inflates a row
 * into an ExItemOnlieViewHolder, and onBindViewHolder fills it. Tapping the bottom bar opens
 * SelectStudyListActivity with the entry's id under the extra "courseId". The list is kept by
 * reference, so its size at each getItemCount call sets the row count.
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
import com.ralrenia.app.application.HanMoApplication;
import com.ralrenia.app.common.Constant;
import com.ralrenia.app.ui.activity.SelectStudyListActivity;
import com.ralrenia.app.utils.GlideUtils;
import com.ralrenia.app.utils.OnMultiClickListener;
import com.ralrenia.app.utils.PixelUtils;
import com.telvalio.base.been.PiGaiZYListBean;

import java.util.List;

public class PiGaiZYListAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<PiGaiZYListBean.DataList> list_item;

    public PiGaiZYListAdapter(Context context, List<PiGaiZYListBean.DataList> list_item) {
        this.context = context;
        this.list_item = list_item;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_pigaizuoye_list, parent, false);
        return new ExItemOnlieViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ExItemOnlieViewHolder itemHolder = (ExItemOnlieViewHolder) holder;
        PiGaiZYListBean.DataList listBean = list_item.get(position);
        itemHolder.iv_lager.setVisibility(View.VISIBLE);
        // Visibility is set in both branches, so a recycled row that showed the label for a mode-2
        // entry hides it for any other mode.
        if (listBean.getMode() == 2) {
            itemHolder.tv_zhuanji.setVisibility(View.VISIBLE);
        } else {
            itemHolder.tv_zhuanji.setVisibility(View.GONE);
        }
        // The pixel width is Constant.GAME_MY_IMAGE_WIDTH minus what PixelUtils.dip2px returns for
        // 18. Height keeps an 8890:5000 ratio using integer division, so a width of 889 gives
        // 889*5000/8890 = 500.
        int width = Constant.GAME_MY_IMAGE_WIDTH - PixelUtils.dip2px(context, 18);
        int height = width * 5000 / 8890;
        itemHolder.iv_lager.setMaxHeight(height);
        // A resize parameter carrying the computed width is appended to the thumbnail address. The
        // same width and height go to GlideUtils.jifenShop with the application instance instead
        // of the adapter's context.
        GlideUtils.jifenShop(HanMoApplication.getInstance(), listBean.getThumbnail() + "?x-oss-process=image/resize,w_" + width, itemHolder.iv_lager, width, height);
        itemHolder.tv_name.setText(listBean.getName());
        // listBean is captured at this bind, so a tap opens the entry the row was last bound to.
        itemHolder.ll_bootm.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                context.startActivity(new Intent(context, SelectStudyListActivity.class).putExtra("courseId", listBean.getId()));
            }
        });

    }

    @Override
    public int getItemCount() {
        return list_item.size();
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor and must not be read before it
     * returns.
     */
    class ExItemOnlieViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_lager)
        ImageView iv_lager;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_zhuanji)
        TextView tv_zhuanji;
        @BindView(R.id.ll_bootm)
        LinearLayout ll_bootm;

        public ExItemOnlieViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
