/*
 * Lists study history entries by name only, recycling each row view with a holder whose TextView
 * is injected by xUtils. getItem returns null and getItemId returns 0 for every row, so callers
 * must read entries from their own list by position.
 */
package com.ralrenia.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralrenia.app.R;
import com.telvalio.base.been.HistoryStudyBean;

import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class HisStudyAdapter extends BaseAdapter {
    private Context mcontext;
    /**
     * Held by reference, so changes the caller makes to the list appear after the list is redrawn.
     */
    private List<HistoryStudyBean> list_news;
    public HisStudyAdapter(Context context, List<HistoryStudyBean> list_news) {
        this.mcontext = context;
        this.list_news = list_news;
    }

    @Override
    public int getCount() {
        return list_news.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        //1.初始化View
        GroupHolder holder = null;
        View view1 = null;
        // On first use the row is inflated and the holder stored as its tag; later uses read that
        // tag back and set the name again.
        if (convertView == null) {
            holder = new GroupHolder();
            view1 = View.inflate(mcontext, R.layout.item_his_study, null);
            x.view().inject(holder, view1);
            view1.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
            view1 = convertView;
        }
        holder.tv_name.setText(list_news.get(position).getName());

        return view1;
    }
    class GroupHolder {
        @ViewInject(R.id.tv_name)
        TextView tv_name;


    }

}
