/*
 * Shows two pickers that are platform dialogs but answer through the pickerview listener types: a
 * single-choice list and a date picker. The list reports the tapped index and closes; the date
 * dialog reports the chosen day as a Date at midnight.
 */
package app.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.DatePicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 选择器：单列选项、日期
 */
public class PickerUtils {

    public static void showOptionsPicker(String title, int selected, List<String> options, Activity activity,
                                         OnOptionsSelectListener listener) {
        // selected is the index checked when the list opens; -1 checks nothing.
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setSingleChoiceItems(options.toArray(new String[0]), selected, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Dismissing on the first tap makes the list a pick-and-close menu with no
                        // OK button.
                        dialog.dismiss();
                        // Only the first index means anything here; the other two columns and the
                        // view are passed as 0 and null.
                        listener.onOptionsSelect(which, 0, 0, null);
                    }
                })
                .show();
    }

    /**
     * date is "yyyy-MM-dd"; anything else starts the picker at today.
     */
    public static void showTimePicker(Activity activity, String date, OnTimeSelectListener listener) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date));
        } catch (ParseException e) {
            calendar = Calendar.getInstance();
        }
        new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar selected = Calendar.getInstance();
                // DatePicker's month is 0-based like Calendar's, so it passes straight through;
                // year, month 2 and day 5 give the fifth of March at 00:00:00.
                selected.set(year, month, dayOfMonth, 0, 0, 0);
                listener.onTimeSelect(selected.getTime(), view);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}
