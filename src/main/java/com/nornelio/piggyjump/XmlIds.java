/*
 * Three int constants, with values 2130968576 to 2130968578 in declaration order.
 */
package com.nornelio.piggyjump;

public final class XmlIds
{
  public static final int analytics_app = 2130968576;
  public static final int analytics_global = 2130968577;
  public static final int settings = 2130968578;
}
