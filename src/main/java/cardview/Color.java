/*
 * Fixed int constants named for card view background and shadow colors, inlined like any
 * compile-time constant.
 */
package cardview;

public final class Color {
  public static final int cardview_dark_background = 2131099733;
  
  public static final int cardview_light_background = 2131099734;
  
  public static final int cardview_shadow_end_color = 2131099735;
  
  public static final int cardview_shadow_start_color = 2131099736;
}
