/*
 * Holds XML resource ID constants, all with the high half 0x7f14, in a final class with a private
 * constructor. The numbers rise in the ASCII order of the names.
 */
package com.example.lib_community;

public final class R$xml {
  public static final int download_files_public = 0x7f140000;

  public static final int jpush_file_paths = 0x7f140001;

  /**
   * Numbering jumps from 0x7f140001 to 0x7f140005, so no field here holds 0x7f140002 through
   * 0x7f140004.
   */
  public static final int standalone_badge = 0x7f140005;

  public static final int standalone_badge_gravity_bottom_end = 0x7f140006;

  public static final int standalone_badge_gravity_bottom_start = 0x7f140007;

  public static final int standalone_badge_gravity_top_start = 0x7f140008;

  public static final int standalone_badge_offset = 0x7f140009;

  public static final int web_files_public = 0x7f14000a;

  private R$xml() {}
}
