package com.LORSAVAN;

import android.app.Application;

import com.LORSAVAN.webApi.WebOpen;

/** The application: itself, its web API key and the "open" answer's info. */
public class App extends Application {
  private static App app;
  private static WebOpen.Info info;

  @Override
  public void onCreate() {
    super.onCreate();
    // getApp() returns null until this runs, and Utils.getPreferences calls through it.
    app = this;
  }

  public static App getApp() { return app; }
  public static String getApp_key() { return "LORSAVAN"; }
  public static void setInfo(WebOpen.Info info) { App.info = info; }
}
