package com.app.res;

/**
 * One style id: DialogTheme, 2131361792, the theme of every custom dialog.
 */
public final class Style
{
  public static final int DialogTheme = 2131361792;
}
