// Stand-in for the app's customised EaseUI module (com.hyphenate.easeui, a copied Easemob UI library
// that is not in the project and is not served in this shape): the app's comment input bar (a layout
// view). init() builds the input row; the send button hands the typed text to the listener and
// clears the field, and the press-to-speak button passes its touches on.
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.hyphenate.easeui.domain.EaseEmojicon;

import java.util.List;

public class EaseChatInputGameMenu extends LinearLayout {

    private EaseChatPrimaryMenu primaryMenu;
    private ChatInputMenuListener listener;

    public EaseChatInputGameMenu(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public EaseChatInputGameMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public EaseChatInputGameMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    /**
     * Builds the input row. {@code emojiconGroupList} names expression groups for an expression
     * panel; the stand-in has none, so it is not used. A second call keeps the existing row.
     */
    public void init(List<?> emojiconGroupList) {
        if (primaryMenu != null) {
            return;
        }
        primaryMenu = new EaseChatPrimaryMenu(getContext());
        addView(primaryMenu, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        primaryMenu.getButtonSend().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = primaryMenu.getEditText().getText().toString();
                primaryMenu.getEditText().setText("");
                if (listener != null) {
                    listener.onSendMessage(text);
                }
            }
        });
        primaryMenu.getButtonPressToSpeak().setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return listener != null && listener.onPressToSpeakBtnTouch(v, event);
            }
        });
    }

    /** The input row; null before init(). */
    public EaseChatPrimaryMenu getPrimaryMenu() {
        return primaryMenu;
    }

    public void setChatInputMenuListener(ChatInputMenuListener listener) {
        this.listener = listener;
    }

    public interface ChatInputMenuListener {

        void onSendMessage(String content);

        void onBigExpressionClicked(EaseEmojicon emojicon);

        boolean onPressToSpeakBtnTouch(View v, MotionEvent event);
    }
}
