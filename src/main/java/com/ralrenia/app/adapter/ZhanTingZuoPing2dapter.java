/*
 * Lists exhibition works as square thumbnails, one image per item, using the classic BaseAdapter
 * view-recycling pattern. A holder's fields are filled by xUtils injection from their @ViewInject
 * ids, and the holder rides on the row view's tag. Each getView call computes a thumbnail size
 * from the app-wide width constant and loads the item's URL through GlideUtils at that size.
 */
package com.ralrenia.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.ralrenia.app.R;
import com.ralrenia.app.application.HanMoApplication;
import com.ralrenia.app.common.Constant;
import com.ralrenia.app.utils.GlideUtils;
import com.ralrenia.app.utils.PixelUtils;
import com.telvalio.base.been.ZhanLanImageListBean;

import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * <p>类功能说明: 展厅作品适配器</p>
 **/
public class ZhanTingZuoPing2dapter extends BaseAdapter {
    private Context mcontext;
    private List<ZhanLanImageListBean.DataList> list_comment;

    public ZhanTingZuoPing2dapter(Context mcontext, List<ZhanLanImageListBean.DataList> list_comment) {
        this.mcontext = mcontext;
        this.list_comment = list_comment;
    }

    public int getCount() {
        return list_comment.size();
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        GroupHolder holder = null;
        // A fresh row is inflated and injected only once. Recycled rows get their holder back from
        // the tag, which avoids repeating the view lookups.
        if (null == convertView) {
            holder = new GroupHolder();
            convertView = View.inflate(mcontext, R.layout.item_zhanlan_zuoping, null);
            x.view().inject(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }
        // Subtracts 60dp, converted to pixels, from the width and splits the remainder in two. If
        // dip2px gave 180 and the width were 1080, each side would be (1080 - 180) / 2 = 450.
        int size_imag = PixelUtils.dip2px(mcontext, 60);
        int image_size = (Constant.GAME_MY_IMAGE_WIDTH - size_imag) / 2;
        String url = list_comment.get(position).getUrl();

        // The same value is passed as both width and height, so every thumbnail is square.
        GlideUtils.zhanting_zuoping(HanMoApplication.getInstance(), url + "?x-oss-process=image/resize,w_" + image_size, holder.iv_zhanting_zuoping, image_size, image_size);
        return convertView;
    }

    class GroupHolder {
        @ViewInject(R.id.iv_zhanting_zuoping)
        private ImageView iv_zhanting_zuoping;
        @ViewInject(R.id.cb_agree)
        private CheckBox cb_agree;
    }
}
