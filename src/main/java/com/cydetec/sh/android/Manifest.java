package com.cydetec.sh.android;

public final class Manifest {
  /**
   * Permission names the app declares, kept as string constants.
   */
  public static final class permission {
    /**
     * Permission to use Xiaomi receive cloud message
     */
    public static final String MIPUSH_RECEIVE_PERMISSION="com.cydetec.sh.android.permission.MIPUSH_RECEIVE";
  }
}
