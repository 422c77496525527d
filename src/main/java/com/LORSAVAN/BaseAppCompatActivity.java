/*
 * Gives each screen that extends it two shortcuts: a short toast, and handing an address to
 * whichever app answers a view intent for it.
 */
package com.LORSAVAN;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/** Base of the app's screens: toasts and the browser. */
public class BaseAppCompatActivity extends AppCompatActivity {
  protected void toast(String text) {
    Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
  }

  public void toOutBrowser(String address) {
    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(address)));
  }
}
