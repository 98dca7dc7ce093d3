/*
 * Lists exhibition-hall works, each as a cover image with its name, and can flag items whose
 * verify status is -1. It follows the BaseAdapter recycling pattern: xUtils fills the @ViewInject
 * holder fields once, and the holder is kept in the view tag. Each bind sizes the cover from the
 * app-wide width constant and asks the image server for a resized copy. It then sets the text and
 * toggles the flag icon.
 */
package com.ralrenia.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrenia.app.R;
import com.ralrenia.app.application.HanMoApplication;
import com.ralrenia.app.common.Constant;
import com.ralrenia.app.utils.GlideUtils;
import com.telvalio.base.been.ZhanTingZhLanBean;

import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * <p>类功能说明: 展厅作品适配器</p>
 **/
public class ZhanTingZuoPingdapter extends BaseAdapter {
    private Context mcontext;
    private List<ZhanTingZhLanBean.DataList> list_zuoping;

    public ZhanTingZuoPingdapter(Context mcontext, List<ZhanTingZhLanBean.DataList> list_comment) {
        this.mcontext = mcontext;
        this.list_zuoping = list_comment;
    }

    public int getCount() {
        return list_zuoping.size();
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        GroupHolder holder = null;
        if (null == convertView) {
            holder = new GroupHolder();
            convertView = View.inflate(mcontext, R.layout.item_zhanting_zuoping, null);
            x.view().inject(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }
        // The margin is subtracted as a raw 50 pixels, without a dp conversion.
        int size_imag = 50;
        int image_size = (Constant.GAME_MY_IMAGE_WIDTH - size_imag) / 2;
        ZhanTingZhLanBean.DataList dataList = list_zuoping.get(position);
        // The cover is drawn 10% taller than wide. For a width value of 1080, the size is (1080 -
        // 50) / 2 = 515, and the height is (int) (515 * 1.1) = 566 after truncation.
        GlideUtils.zhanting_zuoping(HanMoApplication.getInstance(), dataList.getCover() + "?x-oss-process=image/resize,w_" + image_size, holder.iv_zhanting_zuoping, image_size, (int) (image_size * 1.1));
        holder.tv_name.setText(dataList.getName());

        // Both branches set the visibility because a recycled row may still show the previous
        // item's flag.
        if(dataList.getVerifyStatus() == -1){
            holder.iv_not.setVisibility(View.VISIBLE);
        }else{
            holder.iv_not.setVisibility(View.GONE);
        }

        return convertView;
    }

    class GroupHolder {
        @ViewInject(R.id.iv_zhanting_zuoping)
        ImageView iv_zhanting_zuoping;
        @ViewInject(R.id.tv_name)
        TextView tv_name;
        @ViewInject(R.id.iv_not)
        ImageView iv_not;
    }
}
