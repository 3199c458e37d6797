/*
 * Gives data binding a click listener for views that run a BindingCommand; with requireAll false
 * either attribute may be set alone, and a null command makes taps do nothing.
 */
package viewadapter;

import android.view.View;

import androidx.databinding.BindingAdapter;

import command.BindingCommand;

/**
 * Binding adapters for commands set on views in layouts.
 */
public class ViewAdapter {
    @BindingAdapter(value = {"onClickCommand", "isThrottleFirst"}, requireAll = false)
    public static void onClickCommand(View view, final BindingCommand clickCommand, final boolean isThrottleFirst) {
        view.setOnClickListener(v -> {
            if (clickCommand != null) {
                clickCommand.execute();
            }
        });
    }
}
