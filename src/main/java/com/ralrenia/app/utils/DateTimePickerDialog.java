/*
 * Builds a dialog whose content is a vertical layout with a date picker above a time picker; both
 * pickers are kept in final fields.
 */
package com.ralrenia.app.utils;

import android.app.Dialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

/**
 * 日期加时间的选择对话框：上面选日期，下面选时刻。
 */
public class DateTimePickerDialog extends Dialog {
    private final DatePicker datePicker;
    private final TimePicker timePicker;

    public DateTimePickerDialog(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        datePicker = new DatePicker(context);
        timePicker = new TimePicker(context);
        // In 24-hour view the hours run from 0 to 23 with no AM/PM switch.
        timePicker.setIs24HourView(true);
        root.addView(datePicker);
        root.addView(timePicker);
        setContentView(root);
    }
}
