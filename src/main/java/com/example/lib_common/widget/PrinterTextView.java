/*
 * Text view that types out a string one character per timer tick, with a blinking cursor. The
 * configure methods store text, interval and cursor. start falls back to the view's own text when
 * none is stored, cancels any earlier timer and schedules PrintTask on a java.util.Timer. Each
 * tick posts to the UI thread, since the timer runs on its own thread, and stop ends the timer
 * once the full text shows or on detach.
 */
package com.example.lib_common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Timer;
import java.util.TimerTask;

public class PrinterTextView extends AppCompatTextView {
    public boolean running = true;
    private Timer timer;
    private String text;
    private final String defaultCursor = "_";
    private final int defaultInterval = 80;
    private String cursor = defaultCursor;
    private int interval = defaultInterval;
    private int printedCount = 0;

    class PrintTask extends TimerTask {

        @Override
        public void run() {
            // A skipped tick doesn't advance printedCount, so printing pauses until resume while
            // the timer keeps firing.
            if(!running) {
                return;
            }
            // need use "post" to display text in ui thread
            PrinterTextView.this.post(new Runnable() {
                @Override
                public void run() {
                    if (printedCount < text.length()) {
                        printedCount++;
                        // blink
                        String curText = text.substring(0, printedCount) + ((printedCount & 1) == 1 ?  cursor : "");
                        PrinterTextView.this.setText(curText);
                    } else {
                        PrinterTextView.this.setText(text);
                        stop();
                    }
                }
            });
        }
    }

    public PrinterTextView(Context context) {
        super(context);
    }

    public PrinterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PrinterTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private boolean isEmpty(String str) {
        return str == null || "".equals(str);
    }

    public void configure(String text, int interval) {
        this.configureWithCursor(text, interval, defaultCursor);
    }

    public void setPrintText(String text) {
        configure(text, defaultInterval);
    }

    public void configureWithCursor(String text, int interval, String cursor) {
        // Rejected input is ignored and earlier settings stay; a negative interval passes this
        // check but Timer.schedule rejects it in start with IllegalArgumentException.
        if (isEmpty(text) || interval == 0 || isEmpty(cursor)) {
            return;
        }

        this.text = text;
        this.interval = interval;
        this.cursor = cursor;
    }

    public void start() {
        if(isEmpty(this.text)) {
            if (isEmpty(getText().toString())) {
                return;
            }
            this.text = getText().toString();
        }

        setText("");
        // Cancels the timer from any earlier start so two tasks never type at once; the first tick
        // comes one interval after scheduling.
        stop();
        printedCount = 0;

        timer = new Timer();
        running = true;
        timer.schedule(new PrinterTextView.PrintTask(), this.interval, this.interval);
    }

    public void resume() {
        running = true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }

    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
