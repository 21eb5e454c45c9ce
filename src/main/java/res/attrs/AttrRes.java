/*
 * Integer identifiers for theme attributes covering alpha, font loading and font styling,
 * coordinator layout anchors, keylines and insets, and a status bar background.
 */
package res.attrs;

public final class AttrRes {
    public static final int alpha = 2130968664;
    /**
     * Declared blank and assigned in the static block, so unlike its neighbours it is not a
     * compile-time constant. Code that uses it reads the field at run time instead of copying the
     * number in, and it cannot serve as a switch case label.
     */
    public static final int coordinatorLayoutStyle;
    public static final int font = 2130969138;
    public static final int fontProviderAuthority = 2130969140;
    public static final int fontProviderCerts = 2130969141;
    public static final int fontProviderFetchStrategy = 2130969142;
    public static final int fontProviderFetchTimeout = 2130969143;
    public static final int fontProviderPackage = 2130969144;
    public static final int fontProviderQuery = 2130969145;
    public static final int fontStyle = 2130969147;
    public static final int fontVariationSettings = 2130969148;
    public static final int fontWeight = 2130969149;
    public static final int keylines = 2130969244;
    public static final int layout_anchor = 2130969256;
    public static final int layout_anchorGravity = 2130969257;
    public static final int layout_behavior = 2130969258;
    public static final int layout_dodgeInsetEdges = 2130969307;
    public static final int layout_insetEdge = 2130969317;
    public static final int layout_keyline = 2130969318;
    public static final int statusBarBackground = 2130969667;
    public static final int ttcIndex = 2130969865;

    static {
        coordinatorLayoutStyle = 2130968951;
    }
}
