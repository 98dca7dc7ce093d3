// Stand-in for the app's customised EaseUI module (com.hyphenate.easeui, a copied Easemob UI library
// that is not in the project and is not served in this shape): only the member this app calls. EaseUI's
// text emoticon codes ("[):]", "[:D]" ...) are shown as the matching Unicode emoji, since the
// module's emoticon pictures are not part of the project.
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;

import java.util.LinkedHashMap;
import java.util.Map;

public class EaseSmileUtils {

    private static final Map<String, String> EMOTICONS = new LinkedHashMap<>();

    static {
        String[][] pairs = {
                {"[):]", "\uD83D\uDE0A"}, {"[:D]", "\uD83D\uDE03"}, {"[;)]", "\uD83D\uDE09"},
                {"[:-o]", "\uD83D\uDE2E"}, {"[:p]", "\uD83D\uDE1B"}, {"[(H)]", "\uD83D\uDE0E"},
                {"[:@]", "\uD83D\uDE21"}, {"[:s]", "\uD83D\uDE16"}, {"[:$]", "\uD83D\uDE33"},
                {"[:(]", "\uD83D\uDE1E"}, {"[:'(]", "\uD83D\uDE22"}, {"[:|]", "\uD83D\uDE10"},
                {"[(a)]", "\uD83D\uDE07"}, {"[8o|]", "\uD83D\uDE2C"}, {"[8-|]", "\uD83E\uDD13"},
                {"[+o(]", "\uD83E\uDD22"}, {"[<o)]", "\uD83E\uDD73"}, {"[|-)]", "\uD83D\uDE34"},
                {"[*-)]", "\uD83E\uDD14"}, {"[:-#]", "\uD83E\uDD10"}, {"[:-*]", "\uD83E\uDD2B"},
                {"[^o)]", "\uD83D\uDE44"}, {"[8-)]", "\uD83D\uDE12"}, {"[(|)]", "\u2764\uFE0F"},
                {"[(u)]", "\uD83D\uDC94"}, {"[(S)]", "\uD83C\uDF19"}, {"[(*)]", "\u2B50"},
                {"[(#)]", "\u2600\uFE0F"}, {"[(R)]", "\uD83C\uDF08"}, {"[({)]", "\uD83E\uDD17"},
                {"[(})]", "\uD83E\uDD17"}, {"[(k)]", "\uD83D\uDC8B"}, {"[(F)]", "\uD83C\uDF39"},
                {"[(W)]", "\uD83E\uDD40"}, {"[(D)]", "\uD83C\uDF78"}
        };
        for (String[] pair : pairs) {
            EMOTICONS.put(pair[0], pair[1]);
        }
    }

    /** The text with every emoticon code replaced by its emoji. */
    public static Spannable getSmiledText(Context context, CharSequence text) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text == null ? "" : text);
        int start = 0;
        while (start < builder.length()) {
            int open = indexOf(builder, '[', start);
            if (open < 0) {
                break;
            }
            String replaced = null;
            for (Map.Entry<String, String> entry : EMOTICONS.entrySet()) {
                String code = entry.getKey();
                if (open + code.length() <= builder.length()
                        && code.contentEquals(builder.subSequence(open, open + code.length()))) {
                    builder.replace(open, open + code.length(), entry.getValue());
                    replaced = entry.getValue();
                    break;
                }
            }
            start = open + (replaced == null ? 1 : replaced.length());
        }
        return builder;
    }

    private static int indexOf(CharSequence text, char c, int from) {
        for (int i = from; i < text.length(); i++) {
            if (text.charAt(i) == c) {
                return i;
            }
        }
        return -1;
    }
}
