/*
 * Formats a count as a one-decimal w+ string above 10000, and as an empty string for zero.
 */
package com.ralrenia.app.utils;

public class StringNumToWanZero {

    public static String getNum(int i) {

        String string = i + "";

        if (i > 10000) {
            int num = i / 10000;
            int num1 = i / 1000;
            // num2 is the thousands digit: 12345 gives num 1, num1 12 and num2 2, so the result is
            // 1.2w+.
            int num2=num1-(num*10);

            string = num + "."+ num2+"w+";
            if (num>100){
                string = "99.9w+";
            }

        }
        if (i == 0) {
            string="";
        }
        return string;
    }


}
