package com.example.lib_community;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Finding what the community screens show, for the tests of this module. */
public final class CommunityViews {
    private CommunityViews() {
    }

    /** A screen hosting {@code fragment}, as the main screen hosts the community tab. */
    public static FragmentActivity host(Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity;
    }

    /** Lays the window out again (lists bind their rows on layout) and runs what it posted. */
    public static void layout(View root) {
        shadowOf(Looper.getMainLooper()).idle();
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown text views under {@code root} whose text is {@code text}. */
    public static List<TextView> texts(View root, String text) {
        layout(root.getRootView());
        List<TextView> found = new ArrayList<>();
        collect(root, text, found);
        return found;
    }

    public static boolean shows(View root, String text) {
        return !texts(root, text).isEmpty();
    }

    public static TextView text(View root, String text) {
        List<TextView> found = texts(root, text);
        if (found.isEmpty()) {
            throw new AssertionError("no view shows \"" + text + "\"");
        }
        return found.get(0);
    }

    private static void collect(View view, String text, List<TextView> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            found.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), text, found);
            }
        }
    }

    /** The content of the popup shown last (popups show in a dialog). */
    public static View popup() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            throw new AssertionError("no popup is showing");
        }
        View root = dialog.getWindow().getDecorView();
        layout(root);
        return root;
    }

    /** The view of {@code row}'s item that has {@code id}, the row being the one showing {@code text}. */
    public static View inRow(View root, String text, int id) {
        View view = text(root, text);
        while (view.getParent() instanceof View) {
            View parent = (View) view.getParent();
            if (parent instanceof androidx.recyclerview.widget.RecyclerView) {
                return view.findViewById(id);
            }
            view = parent;
        }
        throw new AssertionError("\"" + text + "\" is not in a list");
    }
}
