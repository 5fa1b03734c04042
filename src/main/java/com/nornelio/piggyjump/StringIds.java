/*
 * Two int constants; both names also appear in LayoutIds with other values.
 */
package com.nornelio.piggyjump;

public final class StringIds
{
  public static final int main = 2131623936;
  public static final int website = 2131623937;
}
