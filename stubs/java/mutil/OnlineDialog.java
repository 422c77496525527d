// Stand-in for the library mutil.OnlineDialog, whose notice page can't be had: shows nothing.
package mutil;

import android.app.Activity;

public class OnlineDialog {
  public static void show(Activity activity, String address) {
  }
}
