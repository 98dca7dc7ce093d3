/*
 * Shows an organisational structure as a vertical list in which each row is a position title above
 * a nested list of names. For each entry, onBindViewHolder sets the title from getPosition and
 * builds a new JiGouZuZhiNameListAdapter over that entry's name list, passing the row index. It
 * also sets the layout manager returned by HanMoUtils.getCantScrollGridManager with 2 and true.
 */
package com.ralrenia.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrenia.app.R;
import com.ralrenia.app.utils.HanMoUtils;
import com.telvalio.base.been.JiGouDetailBean;

import java.util.List;

public class JiGouZuZhiListAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<JiGouDetailBean.OrganizationalStructureList> list_ex;

    public JiGouZuZhiListAdapter(Context context,  List<JiGouDetailBean.OrganizationalStructureList> list_ex) {
        this.context = context;
        this.list_ex = list_ex;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_jigou_zuzhi, parent, false);
        return new ExVerticalViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ExVerticalViewHolder exHolder = (ExVerticalViewHolder) holder;
        final JiGouDetailBean.OrganizationalStructureList exListBean = list_ex.get(position);
        List<JiGouDetailBean.NameList> nameList = exListBean.getNameList();
        exHolder.tv_jigou.setText(exListBean.getPosition());
        // A fresh nested adapter and layout manager are set on every bind and replace those of the
        // row the recycled holder showed before, so a reused holder shows only the current entry's
        // names.
        JiGouZuZhiNameListAdapter nameListAdapter = new JiGouZuZhiNameListAdapter(context,nameList,position);
        exHolder.rv_jigou.setLayoutManager(HanMoUtils.getCantScrollGridManager(context,2,true));
        exHolder.rv_jigou.setAdapter(nameListAdapter);

    }

    @Override
    public int getItemCount() {
        // The row count follows the caller's list, which is held by reference and not copied.
        return list_ex.size();
    }

    class ExVerticalViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_jigou)
        TextView tv_jigou;
        @BindView(R.id.rv_jigou)
        RecyclerView rv_jigou;

        public ExVerticalViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
