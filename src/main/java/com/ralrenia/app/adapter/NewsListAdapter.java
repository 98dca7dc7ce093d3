/*
 * Builds the rows of the news list for a ListView. Each NewsListBean.DataList gets its title,
 * source, formatted view count, time, a thumbnail from its first image, and a line of visibility
 * and content-pool labels. Rows are recycled through convertView: a GroupHolder is injected once
 * by xUtils and kept in the view's tag, so getView resets every visibility it relies on before
 * filling the row. Only the four-argument constructor sets isJG; the two-argument one leaves it
 * false, so view counts always show.
 */
package com.ralrenia.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrenia.app.R;
import com.ralrenia.app.application.HanMoApplication;
import com.ralrenia.app.utils.GlideUtils;
import com.ralrenia.app.utils.ListUtils;
import com.ralrenia.app.utils.PixelUtils;
import com.ralrenia.app.utils.StringNumToWan;
import com.ralrenia.app.utils.StringUtils;
import com.telvalio.base.been.NewsListBean;

import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 资讯中心列表
 */
public class NewsListAdapter extends BaseAdapter {

    private List<NewsListBean.DataList> list_news;
    private Context mcontext;
    private String category_id;
    private boolean isJG;

    public NewsListAdapter(Context context, List<NewsListBean.DataList> list_news) {
        mcontext = context;
        this.list_news = list_news;
    }

    public NewsListAdapter(Context context, List<NewsListBean.DataList> list_news, String category_id, boolean isJG) {
        mcontext = context;
        this.list_news = list_news;
        this.category_id = category_id;
        this.isJG = isJG;
    }

    @Override
    public int getCount() {
        return list_news.size();
    }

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
        GroupHolder groupHolder = null;

        NewsListBean.DataList newsML = list_news.get(position);
        int type = newsML.getType();
        List<String> imgs = newsML.getString();
        String url = "";
        // Only the first image is used, and url stays "" when the item has none.
        if (!ListUtils.isEmpty(imgs)) {
            url = imgs.get(0);
        }

        // A new row is inflated without a parent, its holder fields are injected from the
        // @ViewInject ids, and the holder is stored in the tag. A recycled row takes its holder
        // back from that tag, so the tag must be set before the view is returned.
        if (convertView == null) {
            groupHolder = new GroupHolder();

            convertView = View.inflate(mcontext, R.layout.item_news, null);
            x.view().inject(groupHolder, convertView);
            convertView.setTag(groupHolder);
        } else {
            groupHolder = (GroupHolder) convertView.getTag();
        }


        //全部隐藏,再分别显示
        groupHolder.ll_video_root.setVisibility(View.GONE);
        // The video root is always hidden and the left-image root always shown, so every row uses
        // the left-image layout whatever its type.
        groupHolder.ll_leftimage_root.setVisibility(View.VISIBLE);

        //左图
        groupHolder.tv_news_content.setText(newsML.getTitle());
        groupHolder.tv_news_from.setText(newsML.getOrigin());
        groupHolder.tv_news_look.setText(StringNumToWan.getNum(newsML.getViews()));

        groupHolder.tv_news_time.setText(newsML.getCreatedAt());


        // With isJG set, the view count shows only for items whose verify status is 2. Without
        // isJG it always shows, and the else branch restores it on recycled rows.
        if (isJG && newsML.getVerifyStatus() != 2) {
            groupHolder.tv_news_look.setVisibility(View.GONE);
        } else {
            groupHolder.tv_news_look.setVisibility(View.VISIBLE);
        }

        // Type 2 hides the image area and shows tv_zhanwei in its place; every other type shows
        // the image and hides tv_zhanwei.
        if (type == 2) {
            groupHolder.rl_dantu.setVisibility(View.GONE);
            groupHolder.tv_zhanwei.setVisibility(View.VISIBLE);
        } else {
            groupHolder.rl_dantu.setVisibility(View.VISIBLE);
            groupHolder.tv_zhanwei.setVisibility(View.GONE);
        }


        // The thumbnail is requested at its display size: dip2px converts 107 by 80 dp to pixels,
        // and those numbers go into an x-oss-process resize query appended to url. For example, if
        // they come out as 321 and 240, the address is url +
        // "?x-oss-process=image/resize,w_321,h_240". With no image, the query string alone is
        // passed. Glide is given the application instance rather than mcontext.
        int width = PixelUtils.dip2px(mcontext, 107);
        int height = PixelUtils.dip2px(mcontext, 80);
        GlideUtils.imageCenterCrop(HanMoApplication.getInstance(), url + "?x-oss-process=image/resize,w_" + width + ",h_" + height, groupHolder.iv_news_imageleft, 5);


        //来源
        String isInside = newsML.getIsInside();
        // A non-empty isInside picks the label pair. "1" shows only the internal text in tv_wai
        // and hides tv_chi. Any other value shows the external text plus tv_chi, whose text
        // depends on whether getIsAuthorization() is 1.
        if (!StringUtils.isEmpty(isInside)) {//常规资料
            groupHolder.ll_chi.setVisibility(View.VISIBLE);
            groupHolder.tv_wai.setVisibility(View.VISIBLE);
            if (isInside.equals("1")) {//内部
                groupHolder.tv_wai.setText("仅内部成员可见");
                groupHolder.tv_chi.setVisibility(View.GONE);
            } else {//外部
                groupHolder.tv_wai.setText("外部展示");
                groupHolder.tv_chi.setVisibility(View.VISIBLE);
                if (newsML.getIsAuthorization() == 1) {
                    groupHolder.tv_chi.setText("同步平台内容池");
                } else {
                    groupHolder.tv_chi.setText("不同步平台内容池");
                }
            }

        } else {//资讯
            // Without isInside, the row shows the authorization text alone in tv_chi, or hides the
            // whole ll_chi line when that text is empty. Every path sets ll_chi's visibility, so a
            // recycled row never keeps the previous row's label line.
            String authorization = newsML.getAuthorization();
            if (!StringUtils.isEmpty(authorization)) {
                groupHolder.ll_chi.setVisibility(View.VISIBLE);
                groupHolder.tv_chi.setText(authorization);
                groupHolder.tv_chi.setVisibility(View.VISIBLE);
                groupHolder.tv_wai.setVisibility(View.GONE);
            } else {
                groupHolder.ll_chi.setVisibility(View.GONE);
            }
        }

        return convertView;
    }

    class GroupHolder {
        //左图右字根布局
        @ViewInject(R.id.ll_leftimage_root)
        LinearLayout ll_leftimage_root;
        //左图
        @ViewInject(R.id.iv_news_imageleft)
        ImageView iv_news_imageleft;
        @ViewInject(R.id.tv_news_content)
        TextView tv_news_content;
        @ViewInject(R.id.tv_news_from)
        TextView tv_news_from;
        @ViewInject(R.id.tv_news_look)
        TextView tv_news_look;
        @ViewInject(R.id.tv_news_time)
        TextView tv_news_time;


        //doule图
        @ViewInject(R.id.iv_news_imageleft1)
        ImageView iv_news_imageleft1;
        @ViewInject(R.id.iv_news_imageright)
        ImageView iv_news_imageright;
        @ViewInject(R.id.tv_news_vedio_from)
        TextView tv_news_vedio_from;
        @ViewInject(R.id.tv_news_vedio_look)
        TextView tv_news_vedio_look;
        @ViewInject(R.id.tv_news_vedio_time)
        TextView tv_news_vedio_time;

        //scroll
        @ViewInject(R.id.iv_news_imagecenter)
        ImageView iv_news_imagecenter;
        @ViewInject(R.id.tv_chi)
        TextView tv_chi;
        @ViewInject(R.id.tv_wai)
        TextView tv_wai;
        @ViewInject(R.id.ll_chi)
        LinearLayout ll_chi;

        //视频
        @ViewInject(R.id.ll_video_root)
        LinearLayout ll_video_root;
        @ViewInject(R.id.tv_news_video_content)
        TextView tv_news_video_content;

        @ViewInject(R.id.tv_zhanwei)
        TextView tv_zhanwei;
        @ViewInject(R.id.rl_dantu)
        RelativeLayout rl_dantu;
    }

}
