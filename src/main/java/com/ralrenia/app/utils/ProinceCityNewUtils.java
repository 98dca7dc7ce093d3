/*
 * Shows a three-level province, city and area wheel picker filled from the asset city.json, and
 * writes the choice into a TextView. The constructor parses the file once and splits the tree into
 * three parallel lists indexed by province, then city, then area. Each call to showPickerView
 * builds a new picker over those lists. Its listener turns the chosen positions into the display
 * text and the three string ids.
 */
package com.ralrenia.app.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralrenia.app.entity.ProvinceNewBean;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class ProinceCityNewUtils {

    /**
     * These ids are set on every choice. districtId is null when no area is chosen
     * (options3 == -1), and all are null before any choice.
     */
    public  String provinceId;
    public  String  cityId;
    public  String   districtId;



    private TextView tv_city;
    private Context mcontext;
    /**
     * Top-level provinces; redJsonData replaces this empty list with the list Gson returns.
     */
    private ArrayList<ProvinceNewBean> options1Items = new ArrayList<>();
    /**
     * options2Items.get(p) holds the cities of options1Items.get(p), so the first index always
     * matches the province position.
     */
    private ArrayList<ArrayList<ProvinceNewBean.City>> options2Items = new ArrayList<>();
    /**
     * options3Items.get(p).get(c) holds the areas of city c in province p; a city without areas
     * still gets an empty list, so the indexes stay aligned.
     */
    private ArrayList<ArrayList<ArrayList<ProvinceNewBean.Area>>> options3Items = new ArrayList<>();


    /**
     * The asset is read and parsed here, on the calling thread, so the lists are filled before
     * showPickerView can be called.
     */
    public ProinceCityNewUtils(Context context, TextView tv_city) {

        mcontext = context;
        this.tv_city = tv_city;
        redJsonData();


    }

    public void showPickerView() {// 弹出选择器


        OptionsPickerView pvOptions = new OptionsPickerView.Builder(mcontext, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

                // The picker reports positions into the three lists; positions (0, 2, -1) give the
                // text of province 0, a space, and the name of that province's third city.
                String text = options1Items.get(options1).getPickerViewText() + " " +
                        options2Items.get(options1).get(option2).getName()
                        ;

                //返回的分别是三个级别的选中位置

                if (options3==-1){
                    tv_city.setText(text);

                    provinceId=options1Items.get(options1).getId();
                    cityId=options2Items.get(options1).get(option2).getId();
                    districtId=null;
                }else {
                    // With an area chosen, the text has three names separated by spaces, and all
                    // three ids are read at the same positions used for the names.
                    text+=" "+options3Items.get(options1).get(option2).get(options3).getName();


                    tv_city.setText(text);

                    provinceId=options1Items.get(options1).getId();
                    cityId=options2Items.get(options1).get(option2).getId();
                    districtId=options3Items.get(options1).get(option2).get(options3).getId();
                }



            }
        })
                .setContentTextSize(14)
                .setDividerColor(Color.TRANSPARENT)
                .setSelectOptions(0, 0, 0)
                .setBgColor(Color.WHITE)
                .setTitleBgColor(Color.WHITE)

                .setTitleColor(Color.LTGRAY)//标题字体颜色


                .setCancelColor(Color.parseColor("#333333"))//取消按钮字体颜色


                .setCancelText("取消")//取消按钮文字

                .setSubCalSize(14)

                .setSubmitColor(Color.parseColor("#333333"))//确定按钮文字颜色


                .setTextColorCenter(Color.parseColor("#333333"))//滚轮文字颜色
                .setTextColorOut(Color.parseColor("#333333"))//滚轮文字颜色


                .isCenterLabel(false)
                .setBackgroundId(0x00000000) //设置外部遮罩颜色
                .build();


        // The listener above indexes these same three lists with the positions the picker reports.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }


    /**
     * Walks provinces, their cities and each city's areas in file order to fill options2Items and
     * options3Items; it appends without clearing and is called only from the constructor.
     */
    private void redJsonData() {

        String JsonData = getJson("city.json", mcontext);

        Gson gson = new Gson();
        ArrayList<ProvinceNewBean> jsonBean = gson.fromJson(JsonData, new TypeToken<List<ProvinceNewBean>>() {
        }.getType());


        options1Items = jsonBean;
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份

            ArrayList<ProvinceNewBean.City> CityList = new ArrayList<>();//该省的城市列表


            ArrayList<ArrayList<ProvinceNewBean.Area>> Province_AreaList = new ArrayList<>();//该省的所有地区列表

            for (int c = 0; c < jsonBean.get(i).getChildList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getChildList().get(c).getName();
                CityList.add(jsonBean.get(i).getChildList().get(c));//添加城市

                ArrayList<ProvinceNewBean.Area> City_AreaList = new ArrayList<>();//该城市的所有地区列表


                for (int d = 0; d < jsonBean.get(i).getChildList().get(c).getChildList().size(); d++) {//该城市对应地区所有数据

                    String AreaName = jsonBean.get(i).getChildList().get(c).getChildList().get(d).getName();

                    String AreaId = jsonBean.get(i).getChildList().get(c).getChildList().get(d).getId();

                    City_AreaList.add(jsonBean.get(i).getChildList().get(c).getChildList().get(d));
                }


                Province_AreaList.add(City_AreaList);
            }



            /**
             * 添加数据
             */
            options2Items.add(CityList);

            options3Items.add(Province_AreaList);

        }


    }


    /**
     * Reads the asset line by line and joins the lines with no separator. On an IOException the
     * stack trace is printed and the text read up to that point is returned.
     */
    private String getJson(String fileName, Context context) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

}
