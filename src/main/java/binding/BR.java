package binding;

/**
 * Binding property ids of the lib_common layouts; _all at 0 stands for every property.
 */
public class BR {
    public static final int _all = 0;
    public static final int backVisible = 1;
    public static final int enabled = 2;
    public static final int onBackClick = 3;
    public static final int onRightClick = 4;
    public static final int onRightTitleClick = 5;
    public static final int rightTitle = 6;
    public static final int rightVisible = 7;
    public static final int title = 8;
    public static final int viewModel = 9;
}
