/*
 * Builds styled text one piece at a time: each appended Span's text goes into a shared
 * SpannableStringBuilder, and its colour and click listener become spans over exactly that range.
 * into() then puts the result in a TextView. The clickable flag is set by any span with a
 * listener, and it tells into() to install link movement so that taps reach the spans.
 */
package span;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * 富文本拼接：SpanBuilder.create().append(SpanBuilder.text("..").color(c)).into(textView)
 */
public class SpanBuilder {
    private final SpannableStringBuilder builder = new SpannableStringBuilder();
    private boolean clickable;

    public interface OnSpanClickListener {
        void onClick(String text, View view);
    }

    public static SpanBuilder create() {
        return new SpanBuilder();
    }

    public static Span text(CharSequence text) {
        return new Span(text);
    }

    public SpanBuilder append(Span span) {
        // Start and end bracket the newly appended text; appending "ab" and then "cde" gives the
        // ranges 0 to 2 and 2 to 5.
        int start = builder.length();
        builder.append(span.text);
        int end = builder.length();
        if (span.listener != null) {
            // Copied into finals so that the anonymous span captures this span's own text,
            // listener and colour.
            final String text = span.text.toString();
            final OnSpanClickListener listener = span.listener;
            final Integer color = span.color;
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    listener.onClick(text, widget);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // Keeps the span's own colour and no underline.
                    if (color != null) {
                        ds.setColor(color);
                    }
                    ds.setUnderlineText(false);
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            clickable = true;
        }
        if (span.color != null) {
            // EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge outside the span.
            builder.setSpan(new ForegroundColorSpan(span.color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    public void into(TextView textView) {
        textView.setText(builder);
        if (clickable) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            // A highlight colour of 0 is fully transparent, so a tapped span shows no background
            // flash.
            textView.setHighlightColor(0);
        }
    }

    public static class Span {
        private final CharSequence text;
        private Integer color;
        private OnSpanClickListener listener;

        private Span(CharSequence text) {
            // A null text becomes empty, so append adds nothing and the span covers an empty
            // range.
            this.text = text == null ? "" : text;
        }

        public Span color(int color) {
            this.color = color;
            return this;
        }

        public Span setOnClickListener(OnSpanClickListener listener) {
            this.listener = listener;
            return this;
        }
    }
}
