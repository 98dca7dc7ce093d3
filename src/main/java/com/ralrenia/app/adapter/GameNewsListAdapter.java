/*
 * Feeds game news rows to a ListView, each row showing either a video layout or a left-image
 * layout. getView reuses convertView when given, keeping an xUtils-injected GroupHolder in the
 * view's tag, and fills it from the entry at that position. Type 4 selects the video layout and
 * every other type the left-image one; both layouts are toggled on each call because rows are
 * reused. getItem always returns null and getItemId always 0.
 */
package com.ralrenia.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrenia.app.R;
import com.ralrenia.app.common.Constant;
import com.ralrenia.app.utils.GlideUtils;
import com.ralrenia.app.utils.ListUtils;
import com.telvalio.base.been.GameNewsListBean;

import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class GameNewsListAdapter extends BaseAdapter {

    /**
     * Used to inflate rows and to load images.
     */
    private Context mcontext;
    private List<GameNewsListBean.DataList> list_news;

    public GameNewsListAdapter(Context mcontext, List<GameNewsListBean.DataList> list_news) {
        this.mcontext = mcontext;
        this.list_news = list_news;
    }

    @Override
    public int getCount() {
        return list_news.size();
    }

    /**
     * Callers cannot get the entry through the adapter; it always returns null.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        GroupHolder holder;
        // A new row is inflated and injected once, then its holder is stored in the tag; a reused
        // row gets its holder back from the tag.
        if (convertView == null) {
            holder = new GroupHolder();
            view = View.inflate(mcontext, R.layout.item_news_game, null);
            x.view().inject(holder, view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (GroupHolder) view.getTag();
        }
        GameNewsListBean.DataList newsItemEntity = list_news.get(position);
        int type = newsItemEntity.getType();
        List<GameNewsListBean.Thumbnail> thumbnail = newsItemEntity.getThumbnail();
        // Stays empty when there is no thumbnail, so only the resize query string is passed to the
        // loader.
        String img_url = "";
        if (!ListUtils.isEmpty(thumbnail)) {
            img_url = thumbnail.get(0).getUrl();
        }
        // Type 4 selects the video layout, any other type the left-image layout; both roots are
        // set so a reused row does not show both.
        if (type == 4) {
            holder.ll_video_root.setVisibility(View.VISIBLE);
            holder.ll_leftimage_root.setVisibility(View.GONE);
            holder.tv_news_video_content.setText(newsItemEntity.getTitle());
            holder.tv_news_vedio_from.setText(newsItemEntity.getOrganizationName());
            // Zero views shows empty text; otherwise the count is padded with four spaces.
            if (newsItemEntity.getViews() != 0) {
                holder.tv_news_vedio_look.setText("    " + newsItemEntity.getViews() + "人浏览");
            } else {
                holder.tv_news_vedio_look.setText("");
            }
            holder.tv_news_vedio_time.setText("    " + newsItemEntity.getDateline());
            int video_image_width= Constant.GAME_MY_IMAGE_WIDTH;
            // The query asks the OSS image service for a resized image; height is width*100/183 in
            // integer math, so a width of 366 gives 200.
            GlideUtils.horizontal_game(mcontext, img_url+"?x-oss-process=image/resize,w_"+video_image_width, holder.iv_video_image,video_image_width, (video_image_width*100/183));
        } else {
            holder.ll_video_root.setVisibility(View.GONE);
            holder.ll_leftimage_root.setVisibility(View.VISIBLE);
            holder.tv_news_content.setText(newsItemEntity.getTitle());
            holder.tv_news_from.setText(newsItemEntity.getOrganizationName());
            if (newsItemEntity.getViews() != 0) {
                holder.tv_news_look.setText("    " + newsItemEntity.getViews() + "人浏览");
            } else {
                holder.tv_news_look.setText("");
            }
            holder.tv_news_time.setText("    " + newsItemEntity.getDateline());
            // Integer division comes first: a base width of 750 gives 150*2 = 300, and a height of
            // 300*2/3 = 200.
            int left_image_width=(Constant.GAME_MY_IMAGE_WIDTH/5)*2;
            GlideUtils.horizontal_game(mcontext, img_url+"?x-oss-process=image/resize,w_"+left_image_width, holder.iv_news_imageleft,left_image_width, left_image_width*2/3);
        }
        return view;
    }

    /**
     * Fields are filled by x.view().inject in getView and reached through the row view's tag.
     */
    class GroupHolder {
        @ViewInject(R.id.ll_leftimage_root)
        LinearLayout ll_leftimage_root;//左边有图片的
        @ViewInject(R.id.tv_news_content)
        TextView tv_news_content;
        @ViewInject(R.id.iv_news_imageleft)
        ImageView iv_news_imageleft;
        @ViewInject(R.id.tv_news_from)
        TextView tv_news_from;
        @ViewInject(R.id.tv_news_look)
        TextView tv_news_look;
        @ViewInject(R.id.tv_news_time)
        TextView tv_news_time;

        @ViewInject(R.id.ll_video_root)
        LinearLayout ll_video_root;//视频
        @ViewInject(R.id.tv_news_video_content)
        TextView tv_news_video_content;
        @ViewInject(R.id.iv_video_image)
        ImageView iv_video_image;
        @ViewInject(R.id.tv_news_vedio_look)
        TextView tv_news_vedio_look;
        @ViewInject(R.id.tv_news_vedio_from)
        TextView tv_news_vedio_from;
        @ViewInject(R.id.tv_news_vedio_time)
        TextView tv_news_vedio_time;
    }

}
