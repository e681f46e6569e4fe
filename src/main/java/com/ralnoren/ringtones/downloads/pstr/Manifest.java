/*
 * Holds the package's C2D_MESSAGE permission name as a string constant.
 */
package com.ralnoren.ringtones.downloads.pstr;

public final class Manifest {
   public static final class permission {
      public static final String C2D_MESSAGE = "com.ralnoren.ringtones.downloads.pstr.permission.C2D_MESSAGE";
   }
}
