/*
 * Builds a picture carousel in a ViewFlipper. The view and the address list can arrive in either
 * order, so both call show, which does nothing until both exist. Each picture downloads on its own
 * thread and is set on the main thread.
 */
package com.LORSAVAN.ui.fragment;

import android.graphics.*;
import android.os.Bundle;
import android.view.*;
import android.widget.*;

import androidx.fragment.app.Fragment;

import java.io.InputStream;
import java.net.URL;
import java.util.List;

/** The home page: a carousel of pictures, turning every 3 seconds. */
public class HomePageFragment extends Fragment {
  private ViewFlipper flipper;
  private List<String> pictures;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    flipper = new ViewFlipper(getContext());
    // The interval is in milliseconds, so each picture stays 3 seconds.
    flipper.setFlipInterval(3000);
    show();
    return flipper;
  }

  public void rotationChart(List<String> pictures) {
    this.pictures = pictures;
    show();
  }

  // Once the view and the pictures are there.
  private void show() {
    if (flipper == null || pictures == null) {
      return;
    }
    for (String address : pictures) {
      ImageView image = new ImageView(getContext());
      flipper.addView(image);
      // Network reads can't run on the main thread, and adding the view first keeps the pictures
      // in list order even when downloads finish out of order.
      new Thread(() -> {
        try (InputStream in = new URL(address).openStream()) {
          Bitmap bitmap = BitmapFactory.decodeStream(in);
          image.post(() -> image.setImageBitmap(bitmap));
        } catch (Exception e) {
          e.printStackTrace();
        }
      }).start();
    }
    flipper.startFlipping();
  }
}
