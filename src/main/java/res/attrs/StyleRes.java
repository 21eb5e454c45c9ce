/*
 * Integer identifiers for styles used by compat notification text, notification action widgets and
 * the support coordinator layout.
 */
package res.attrs;

public final class StyleRes {
    public static final int TextAppearance_Compat_Notification = 2132017644;
    public static final int TextAppearance_Compat_Notification_Info = 2132017645;
    public static final int TextAppearance_Compat_Notification_Line2 = 2132017647;
    public static final int TextAppearance_Compat_Notification_Time = 2132017650;
    public static final int TextAppearance_Compat_Notification_Title = 2132017652;
    public static final int Widget_Compat_NotificationActionContainer = 2132018011;
    public static final int Widget_Compat_NotificationActionText = 2132018012;
    /**
     * Assigned in the static block rather than inline, so it is not a compile-time constant and
     * cannot be used as a case label.
     */
    public static final int Widget_Support_CoordinatorLayout;

    static {
        Widget_Support_CoordinatorLayout = 2132018314;
    }
}
