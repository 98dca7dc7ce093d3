/*
 * Shortens large counts to a W+ form and caps small badge counts at 99+.
 */
package com.ralrenia.app.utils;

public class StringNumToWan {

    public static String getNum(int i) {

        String string = i + "";

        // Integer division floors the value: 25000 gives 2W+, 10000 itself stays as is, and 100000
        // or more gives 9W+.
        if (i > 10000) {
            int num = i / 10000;

            int num1 = i / 1000;


            string = num + "W+";
            if (num>9){
                string = 9 + "W+";
            }

        }
        return string;
    }
    public static String getNum99(int i) {

        String string = i + "";

        if (i > 99) {
            string = "99+";

        }
        return string;
    }

}
