/*
 * Holds fixed int constants named after card view attributes. As static final compile-time
 * constants they are copied into each class that reads them, so a changed value takes effect only
 * after those classes are recompiled.
 */
package cardview;

public final class Attr {
  public static final int cardBackgroundColor = 2130968773;
  
  public static final int cardCornerRadius = 2130968774;
  
  public static final int cardElevation = 2130968775;
  
  public static final int cardMaxElevation = 2130968777;
  
  public static final int cardPreventCornerOverlap = 2130968778;
  
  public static final int cardUseCompatPadding = 2130968779;
  
  public static final int cardViewStyle = 2130968780;
  
  public static final int contentPadding = 2130968941;
  
  public static final int contentPaddingBottom = 2130968942;
  
  public static final int contentPaddingLeft = 2130968944;
  
  public static final int contentPaddingRight = 2130968945;
  
  public static final int contentPaddingTop = 2130968947;
}
