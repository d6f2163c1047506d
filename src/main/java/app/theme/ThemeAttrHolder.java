/*
 * Holds two static attribute ID arrays whose contents match element for element.
 */
package app.theme;

public final class ThemeAttrHolder {

  public static final int[] primaryIds = {2130969547, 2130969548, 2130969783, 2130969784};

  public static final int[] secondaryIds = {2130969547, 2130969548, 2130969783, 2130969784};

  private ThemeAttrHolder() {
  }
}
