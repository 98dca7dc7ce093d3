/*
 * Justifies a TextView's text by padding the spaces between words. justify splits the text into
 * paragraphs, lineBreak packs each paragraph's words into lines no wider than width, and
 * justifyLine spreads each full line's leftover width over its gaps.
 */
package com.ralrenia.app.utils;

import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.widget.TextView;

import java.util.ArrayList;

public class TextJustification {

    public static void  justify(TextView v, float width) {
        String input = v.getText().toString();
        TextPaint p = v.getPaint();
        ArrayList<String> words = new ArrayList<String>();
        words = paraBreak(input, v);
        String output = "";
        for (int i = 0; i < words.size(); i++) {
            // A paragraph's lines are joined with single spaces, not newlines, and its leading
            // whitespace is stripped; that whitespace comes from lineBreak starting the first line
            // with a space.
            output += (TextUtils.join(" ", lineBreak(words.get(i).trim(), p, width)).replaceFirst("\\s*", "").replaceFirst("\\s*", "") + "\n");
        }
        v.setText(output);
    }

    public static ArrayList<String> paraBreak(String text, TextView textview) {
        ArrayList<String> words = new ArrayList<String>();
        // A run of newlines counts as one break, so blank lines between paragraphs are dropped.
        String[] split = text.split("\\n+");
        for (String str : split) {
            words.add(str);
        }

        return words;
    }

    //计算每一行应该显示的文字
    private static ArrayList<String> lineBreak(String text, Paint p, float width) {
        String[] words = text.split("\\s");
        ArrayList<String> lines = new ArrayList<String>();
        String currline = "";
        for (String currword : words) {//循环
            if (p.measureText(currline + " " + currword) <= width) {//当前行没填满
                currline += (" " + currword);//添加
            } else {//填满了
                //计算间隔长度
                int num = (int) ((width - p.measureText(currline)) / p.measureText(" "));
                lines.add(justifyLine(currline, num));
                currline = currword;
            }
        }
        lines.add(currline);
        return lines;
    }

    private static String justifyLine(String text, int num) {
        String[] words = text.split("\\s");
        String space = " ";

        // 只有一个单词时无需分配空格，避免死循环
        while (words.length > 1 && num >= words.length - 1) {//处理空格过多的情况
            space += " ";
            num -= words.length - 1;
        }

        String newText = "";
        int i = 0;
        for (String word : words) {
            if (i < num) newText += (word + " " + space);//前num个单词后面多加一个空格
            else newText += (word + space);
            i++;
        }
        return newText;
    }


}
