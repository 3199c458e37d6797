package binding;

/**
 * Binding property ids of the lib_common layouts; _all at 0 stands for every property. Names the
 * app module's BR also has keep its numbers.
 */
public class BR {
    public static final int _all = 0;
    public static final int backVisible = 15;
    public static final int enabled = 16;
    public static final int onBackClick = 4;
    public static final int onRightClick = 5;
    public static final int onRightTitleClick = 6;
    public static final int rightTitle = 7;
    public static final int rightVisible = 17;
    public static final int title = 11;
    public static final int viewModel = 14;
}
