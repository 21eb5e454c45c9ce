/*
 * Fixed int constants named for the card view styles, including dark and light variants.
 */
package cardview;

public final class Style {
  public static final int Base_CardView = 2132017205;
  
  public static final int CardView = 2132017476;
  
  public static final int CardView_Dark = 2132017477;
  
  public static final int CardView_Light = 2132017478;
}
