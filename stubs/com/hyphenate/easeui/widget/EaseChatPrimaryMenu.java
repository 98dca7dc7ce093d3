// Stand-in for the app's customised EaseUI module (com.hyphenate.easeui, a copied Easemob UI library
// that is not in the project and is not served in this shape): the input row of EaseChatInputGameMenu,
// built in code: voice-mode toggle, text field (or, in voice mode, a press-to-speak button), more
// button and send button.
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class EaseChatPrimaryMenu extends LinearLayout {

    private final Button buttonSetModeVoice;
    private final EditText editText;
    private final Button buttonPressToSpeak;
    private final Button buttonMore;
    private final Button buttonSend;

    public EaseChatPrimaryMenu(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        buttonSetModeVoice = new Button(context);
        buttonSetModeVoice.setText("语音");
        editText = new EditText(context);
        buttonPressToSpeak = new Button(context);
        buttonPressToSpeak.setText("按住 说话");
        buttonPressToSpeak.setVisibility(GONE);
        buttonMore = new Button(context);
        buttonMore.setText("+");
        buttonSend = new Button(context);
        buttonSend.setText("发送");
        addView(buttonSetModeVoice);
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(buttonPressToSpeak, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(buttonMore);
        addView(buttonSend);
        buttonSetModeVoice.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean toVoice = editText.getVisibility() == VISIBLE;
                editText.setVisibility(toVoice ? GONE : VISIBLE);
                buttonPressToSpeak.setVisibility(toVoice ? VISIBLE : GONE);
                buttonSetModeVoice.setText(toVoice ? "键盘" : "语音");
            }
        });
    }

    public View getButtonSetModeVoice() {
        return buttonSetModeVoice;
    }

    public View getButtonSend() {
        return buttonSend;
    }

    public Button getButtonMore() {
        return buttonMore;
    }

    public EditText getEditText() {
        return editText;
    }

    Button getButtonPressToSpeak() {
        return buttonPressToSpeak;
    }
}
