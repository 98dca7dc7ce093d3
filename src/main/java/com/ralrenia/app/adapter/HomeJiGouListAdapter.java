/*
 * Shows HomeJiGouListBean.DataList entries as item_jigou_list rows: avatar, fan and follow counts,
 * type name, and the name with an hm_jigou drawable after it. Each bind sets a click listener on
 * the row root that opens the entry through JumpToNewActivity.goJiGouHome with its id and
 * template. The list is held by reference and read directly for its size and items.
 */
package com.ralrenia.app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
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
import com.ralrenia.app.utils.GlideUtils;
import com.ralrenia.app.utils.JumpToNewActivity;
import com.ralrenia.app.utils.PixelUtils;
import com.ralrenia.app.utils.StringNumToWan;
import com.ralrenia.app.utils.TextViewUtils;
import com.telvalio.base.been.HomeJiGouListBean;

import java.util.List;

public class HomeJiGouListAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<HomeJiGouListBean.DataList> list_ex;

    public HomeJiGouListAdapter(Context context, List<HomeJiGouListBean.DataList> list_ex) {
        this.context = context;
        this.list_ex = list_ex;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_jigou_list, parent, false);
        return new ExVerticalViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates ExVerticalViewHolder.
        ExVerticalViewHolder exHolder = (ExVerticalViewHolder) holder;
        HomeJiGouListBean.DataList dataList = list_ex.get(position);
        // Requests the avatar as a 49 by 49 dp square in pixels through the OSS processing query,
        // then loads it with GlideUtils.bigUserHead.
        String url = dataList.getAvatar() + "?x-oss-process=image/resize,m_mfit,w_" + PixelUtils.dip2px(context, 49) + ",h_"
                + PixelUtils.dip2px(context, 49);
        GlideUtils.bigUserHead(context, url, exHolder.iv_touxiang);
        // Each count gets a fixed label and a full-width colon in front of the text from
        // StringNumToWan.getNum.
        exHolder.tv_fensi.setText("粉丝 ：" + StringNumToWan.getNum(dataList.getFans()));
        exHolder.tv_guanzhu.setText("关注 ：" + StringNumToWan.getNum(dataList.getFollow()));

        String identity = dataList.getTypeName();
        exHolder.tv_liebie.setText(identity);

        Drawable drawable = context.getResources().getDrawable(R.drawable.hm_jigou);
        // Passes the name, the drawable and 12 to TextViewUtils.addDrawableInEnd instead of
        // setting the text of tv_name directly.
        TextViewUtils.addDrawableInEnd(exHolder.tv_name, context, drawable, dataList.getName(), 12);
        String template = dataList.getTemplate();
        // The listener is replaced on each bind and captures this dataList and template, so a
        // recycled row opens the item it was last bound to.
        exHolder.ll_ex_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpToNewActivity.goJiGouHome(context, dataList.getId(), template);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Row count follows the shared list's current size.
        return list_ex.size();
    }

    class ExVerticalViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_ex_root)
        LinearLayout ll_ex_root;
        @BindView(R.id.iv_touxiang)
        ImageView iv_touxiang;
        @BindView(R.id.tv_fensi)
        TextView tv_fensi;
        @BindView(R.id.tv_liebie)
        TextView tv_liebie;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_guanzhu)
        TextView tv_guanzhu;

        public ExVerticalViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
