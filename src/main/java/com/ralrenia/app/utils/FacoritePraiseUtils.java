/*
 * Sets the favourite and like icons and their count labels on a caller's views. The two methods
 * share the same favourite handling and differ only in the like icons and the like label shown for
 * zero. Each flag equal to 1 selects the "selected" icon, and any other value selects the
 * unselected one. A count of zero shows a fixed word instead of a number, and every other count,
 * including a negative one, is formatted through StringNumToWan.getNum.
 */
package com.ralrenia.app.utils;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrenia.app.R;

public class FacoritePraiseUtils {

    /**
     * 收藏或点赞的UI样式
     * @param mcontext
     * @param iv_shoucang
     * @param iv_like
     * @param tv_shoucang_num
     * @param tv_like_num
     */
    public static void setNumImages(Context mcontext, int isFavorite, int isPraise, int favorite, int praise,
                                    ImageView iv_shoucang,
                                    ImageView iv_like,TextView tv_shoucang_num,TextView tv_like_num) {
        // Only the icon differs between the two branches; both set the same text colour.
        if(isFavorite==1){
            //已收藏
            iv_shoucang.setImageResource(R.drawable.sc_sel_new);
            tv_shoucang_num.setTextColor(mcontext.getResources().getColor(R.color.hm_color_333333));
        }else {
            //未收藏
            iv_shoucang.setImageResource(R.drawable.sc_no_sel_new);
            tv_shoucang_num.setTextColor(mcontext.getResources().getColor(R.color.hm_color_333333));
        }

        if( isPraise==1){ //已点赞
            tv_like_num.setTextColor(mcontext.getResources().getColor(R.color.hm_color_333333));
            iv_like.setImageResource(R.drawable.dz_sel_new);
        }else { //未点赞
            iv_like.setImageResource(R.drawable.dz_no_sel_new);
            tv_like_num.setTextColor(mcontext.getResources().getColor(R.color.hm_color_333333));
        }
        // Zero shows the word "收藏" (favourite) instead of "0"; for example, 0 gives "收藏", while 12
        // goes through getNum.
        if(favorite==0){
            tv_shoucang_num.setText("收藏");
        }else {
            tv_shoucang_num.setText(StringNumToWan.getNum(favorite));
        }
        // Zero likes shows the word "点赞" (like) in place of the count.
        if(praise==0){
            tv_like_num.setText("点赞");
        }else {
            tv_like_num.setText(StringNumToWan.getNum(praise));
        }
    }
    /**
     * 收藏或点赞的UI样式 学习列表
     * @param mcontext
     * @param iv_shoucang
     * @param iv_like
     * @param tv_shoucang_num
     * @param tv_like_num
     */
    public static void setStudyNumImages(Context mcontext, int isFavorite, int isPraise, int favorite, int praise,
                                    ImageView iv_shoucang,
                                    ImageView iv_like,TextView tv_shoucang_num,TextView tv_like_num) {
        // This is the study-list variant: favourite handling is the same as in setNumImages, but
        // like uses the xh_dl_icon/xh_icon drawables.
        if(isFavorite==1){
            //已收藏
            iv_shoucang.setImageResource(R.drawable.sc_sel_new);
            tv_shoucang_num.setTextColor(mcontext.getResources().getColor(R.color.hm_color_333333));
        }else {
            //未收藏
            iv_shoucang.setImageResource(R.drawable.sc_no_sel_new);
            tv_shoucang_num.setTextColor(mcontext.getResources().getColor(R.color.hm_color_333333));
        }

        if( isPraise==1){ //已点赞
            tv_like_num.setTextColor(mcontext.getResources().getColor(R.color.hm_color_333333));
            // The selected like icon here is xh_dl_icon, where setNumImages uses dz_sel_new.
            iv_like.setImageResource(R.drawable.xh_dl_icon);
        }else { //未点赞
            iv_like.setImageResource(R.drawable.xh_icon);
            tv_like_num.setTextColor(mcontext.getResources().getColor(R.color.hm_color_333333));
        }
        if(favorite==0){
            tv_shoucang_num.setText("收藏");
        }else {
            tv_shoucang_num.setText(StringNumToWan.getNum(favorite));
        }
        if(praise==0){
            // This variant shows "喜欢" (like) for zero instead of "点赞"; non-zero counts are
            // formatted the same way as in setNumImages.
            tv_like_num.setText("喜欢");
        }else {
            tv_like_num.setText(StringNumToWan.getNum(praise));
        }
    }
}
