/*
 * Static screen helpers: status bar color, swapping a tab's icon and label, the device's
 * ANDROID_ID, private preferences reached through the application, and opening a group-join link
 * built from a key.
 */
package com.LORSAVAN.utils;

import android.app.Activity;
import android.content.*;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.LORSAVAN.App;

/** Helpers of the screens. */
public class Utils {
  public static void setStatusBarColor(int color, Activity activity) {
    activity.getWindow().setStatusBarColor(color);
  }

  // A selected tab shows its label in place of its icon.
  public static void start(View img, View txt) {
    // start and close mirror each other; GONE rather than INVISIBLE means the hidden view takes no
    // space.
    img.setVisibility(View.GONE);
    txt.setVisibility(View.VISIBLE);
  }

  public static void close(View img, View txt) {
    img.setVisibility(View.VISIBLE);
    txt.setVisibility(View.GONE);
  }

  public static String getDeviceId(Context context) {
    return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
  }

  public static SharedPreferences getPreferences(String name) {
    // Needs App.onCreate to have run first, because App.getApp is null before then.
    return App.getApp().getSharedPreferences(name, Context.MODE_PRIVATE);
  }

  public static void joinQQGroup(Context context, String key) {
    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url="
        + Uri.encode("http://qm.qq.com/cgi-bin/qm/qr?from=app&p=android&k=" + key))));
  }
}
