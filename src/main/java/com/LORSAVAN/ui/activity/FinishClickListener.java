/*
 * Dialog button handler that finishes the given HomeActivity when pressed; the update prompt uses
 * it as its Exit choice.
 */
package com.LORSAVAN.ui.activity;

import android.content.DialogInterface;

class FinishClickListener implements DialogInterface.OnClickListener {
  final HomeActivity activity;

  FinishClickListener(HomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int i) {
    activity.finish();
  }


}
