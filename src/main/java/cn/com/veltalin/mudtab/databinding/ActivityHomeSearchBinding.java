/*
 * Abstract holder for the home search screen. It keeps final references to the search bar row, the
 * input field, search and cancel buttons, back and clear icons, the history label, a result
 * RecyclerView inside a refresh layout, and a ConstraintLayout. A subclass resolves all of these
 * from the layout and passes them in. No bindable variable is declared, so the class serves only
 * as typed access to views.
 */
package cn.com.veltalin.mudtab.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityHomeSearchBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.TextView cancelButton;
    @NonNull
    public final android.widget.TextView historyLabel;
    @NonNull
    public final android.widget.ImageView clearHistoryIcon;
    @NonNull
    public final android.widget.EditText searchInput;
    @NonNull
    public final android.widget.TextView searchButton;
    @NonNull
    public final android.widget.ImageView backIcon;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView resultList;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final android.widget.RelativeLayout searchBar;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Only stores what it is given, in parameter order. A subclass must pass each view in the
     * matching position, because several parameters share a type and a swap would still compile.
     */
    protected ActivityHomeSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView cancelButton
        , android.widget.TextView historyLabel
        , android.widget.ImageView clearHistoryIcon
        , android.widget.EditText searchInput
        , android.widget.TextView searchButton
        , android.widget.ImageView backIcon
        , androidx.recyclerview.widget.RecyclerView resultList
        , com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout
        , android.widget.RelativeLayout searchBar
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.historyLabel = historyLabel;
        this.clearHistoryIcon = clearHistoryIcon;
        this.searchInput = searchInput;
        this.searchButton = searchButton;
        this.backIcon = backIcon;
        this.resultList = resultList;
        this.refreshLayout = refreshLayout;
        this.searchBar = searchBar;
        this.rootLayout = rootLayout;
    }
}
