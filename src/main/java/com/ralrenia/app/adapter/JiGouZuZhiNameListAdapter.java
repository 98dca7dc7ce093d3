/*
 * Shows the name of each NameList entry in a styled text row. The adapter keeps the caller's list
 * and a selPosition that is fixed at construction. onCreateViewHolder inflates
 * item_jigou_zuzhi_name, and the holder binds its TextView. onBindViewHolder then sets the text
 * and picks one of two colour and background pairs, the same pair for every row.
 */
package com.ralrenia.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrenia.app.R;
import com.telvalio.base.been.JiGouDetailBean;

import java.util.List;

public class JiGouZuZhiNameListAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Held by reference, not copied, so the caller's later changes to the list show after a
     * notify.
     */
    private List<JiGouDetailBean.NameList> list_ex;
    /**
     * Never changes after construction and is compared against constants only, so it styles all
     * rows alike rather than marking one row.
     */
    private int selPosition;

    public JiGouZuZhiNameListAdapter(Context context, List<JiGouDetailBean.NameList> list_ex, int selPosition) {
        this.context = context;
        this.list_ex = list_ex;
        this.selPosition = selPosition;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_jigou_zuzhi_name, parent, false);
        return new ExVerticalViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ExVerticalViewHolder holder1 = (ExVerticalViewHolder) holder;
        JiGouDetailBean.NameList list = list_ex.get(position);
        holder1.tv_zuzhi_name.setText(list.getName());
        // Example: selPosition 1 gives every row hm_color_333333 text on the dab866 shape, while 2
        // or -1 gives hm_color_666666 on the f7f7f7 shape.
        if (selPosition == 0 || selPosition == 1) {
            holder1.tv_zuzhi_name.setTextColor(context.getResources().getColor(R.color.hm_color_333333));
            holder1.tv_zuzhi_name.setBackgroundResource(R.drawable.hm_shape_solide_corner_dab866);
        } else {
            holder1.tv_zuzhi_name.setTextColor(context.getResources().getColor(R.color.hm_color_666666));
            holder1.tv_zuzhi_name.setBackgroundResource(R.drawable.hm_shape_solide_corner_f7f7f7);
        }
    }

    @Override
    public int getItemCount() {
        return list_ex.size();
    }

    class ExVerticalViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_zuzhi_name)
        TextView tv_zuzhi_name;

        public ExVerticalViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills tv_zuzhi_name through the matching binding, which throws if the layout lacks
            // that view.
            ButterKnife.bind(this, itemView);
        }
    }
}
