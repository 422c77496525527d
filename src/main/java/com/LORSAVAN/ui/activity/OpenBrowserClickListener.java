/*
 * Dialog button handler for the update prompt: it opens the address from the server Info through
 * the activity's external-browser helper, then finishes the activity.
 */
package com.LORSAVAN.ui.activity;

import android.content.DialogInterface;

import com.LORSAVAN.webApi.WebOpen;

class OpenBrowserClickListener implements DialogInterface.OnClickListener {

  final HomeActivity activity;
  final WebOpen.Info info;

  OpenBrowserClickListener(HomeActivity activity, WebOpen.Info info) {
    this.activity = activity;
    this.info = info;
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int i) {
    activity.toOutBrowser(info.getAddress());
    activity.finish();
  }
}
