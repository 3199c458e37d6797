/*
 * Holds the single plurals resource ID constant, in a final class that cannot be instantiated.
 */
package com.example.lib_community;

public final class R$plurals {
  public static final int mtrl_badge_content_description = 0x7f0f0000;

  private R$plurals() {}
}
