/*
 * Holds typed references to the four text views of a balance list row. inflate builds the row
 * layout and hands it to bind, which looks up each view by id and throws, naming the first id it
 * could not find.
 */
package cn.com.veltalin.mudtab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.com.veltalin.mudtab.R;

public final class BalanceListItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final TextView fourthText;

    private BalanceListItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView firstText,
                                   @NonNull TextView secondText, @NonNull TextView thirdText,
                                   @NonNull TextView fourthText) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BalanceListItemBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent set to false returns the row's own root rather than the
        // parent, which is what bind needs; the parent still supplies layout parameters, and the
        // row is added to it afterwards only when asked.
        View root = inflater.inflate(R.layout.balance_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BalanceListItemBinding bind(@NonNull View rootView) {
        // the id of the first child view not found is reported in the exception
        int id;
        // Each id is stored before its lookup, so breaking out of the labeled block leaves id set
        // to the first missing view; for example, if balance_third_text is absent, the two views
        // already found are dropped and the error names that id.
        missingId: {
            id = R.id.balance_first_text;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.balance_second_text;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = R.id.balance_third_text;
            TextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            id = R.id.balance_fourth_text;
            TextView fourthText = ViewBindings.findChildViewById(rootView, id);
            if (fourthText == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; otherwise this cast throws.
            return new BalanceListItemBinding((ConstraintLayout) rootView, firstText, secondText,
                    thirdText, fourthText);
        }
        // The missing id is turned into its resource name so the exception message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
