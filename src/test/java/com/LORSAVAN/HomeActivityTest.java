/*
 * Runs HomeActivity under Robolectric against a local Python stub server that is started once for
 * the class. Each test launches the activity and polls until loading ends or an error shows. It
 * then checks texts, dialogs, tab state and the intents fired.
 */
package com.LORSAVAN;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.provider.Settings;
import android.view.*;
import android.widget.*;
import androidx.viewpager.widget.ViewPager;
import com.LORSAVAN.ui.activity.HomeActivity;
import com.LORSAVAN.utils.okhttp.HttpUtils;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

/** The app's jobs against stubs/server.py; start is the app's start. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
  static Process server;
  HomeActivity a;

  @BeforeClass
  public static void startServer() throws Exception {
    server = new ProcessBuilder("python3", "stubs/server.py").start();
    // Blocks until the server writes its first byte of output, which serves as the ready signal.
    server.getInputStream().read(); // until it is ready
  }

  @AfterClass
  public static void stopServer() { server.destroy(); }

  // Starts the launcher on a device with an ANDROID_ID; waits for the "open" answer.
  void launch() throws Exception {
    Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "id1");
    a = Robolectric.setupActivity(HomeActivity.class);
    // Polls at most 500 times at 10 ms, about 5 seconds. Each pass idles the main looper so that
    // answers posted by HttpUtils run. The loop stops once lin_load is hidden or tv_error has
    // text.
    for (int i = 0; i < 500 && shown(R.id.lin_load) && text(R.id.tv_error).length() == 0; i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }
  }

  boolean shown(int id) { return a.findViewById(id).isShown(); }

  CharSequence text(int id) { return ((TextView) a.findViewById(id)).getText(); }

  @Test
  public void start() throws Exception {
    launch();
    // Joins the window's visible text, the four tab labels and each shown dialog into one line, so
    // a single comparison checks the whole start screen.
    String all = ShadowView.innerText(a.getWindow().getDecorView()) + " | tabs:";
    for (int id : new int[] {R.id.lin_home, R.id.lin_tool, R.id.lin_function, R.id.lin_my}) all += " " + text(id);
    for (Dialog d : ShadowDialog.getShownDialogs()) all += " | " + ShadowView.innerText(d.getWindow().getDecorView());
    System.out.println(all);
    assertEquals("Home | tabs: Home Tool Function My | Notice 2.6 is out. Close Go | 2.6 Exit Update", all);
    assertFalse(shown(R.id.lin_load));
    // The pager's first page is expected to hold two images, one per picture address in the stub's
    // answer.
    assertEquals(2, ((ViewGroup) ((ViewGroup) a.findViewById(R.id.vp_home)).getChildAt(0)).getChildCount());
    // The notice's Go, then Update.
    ShadowDialog.getShownDialogs().get(0).findViewById(R.id.cv_to).performClick();
    ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("http://127.0.0.1:8080/app.apk", shadowOf(a).getNextStartedActivity().getDataString());
    assertEquals("http://127.0.0.1:8080/notice", shadowOf(a).getNextStartedActivity().getDataString());
    assertTrue(a.isFinishing());
  }

  @Test
  public void tabs() throws Exception {
    launch();
    ViewPager pager = a.findViewById(R.id.vp_home);
    for (int k = 0; k < 2; k++) { // a second tap changes nothing
      a.findViewById(R.id.rl_function).performClick();
      // Index 2 is the Function page. Its label replaces its icon, while Home goes back to its
      // icon.
      assertTrue(pager.getCurrentItem() == 2 && shown(R.id.lin_function) && shown(R.id.iv_home));
      assertFalse(shown(R.id.iv_function) || shown(R.id.lin_home));
    }
  }

  @Test
  public void networkFailure() throws Exception {
    // Port 1 makes the open call fail. The static address is restored right after, so it does not
    // carry into other tests.
    HttpUtils.address = "http://127.0.0.1:1/";
    launch();
    HttpUtils.address = "http://127.0.0.1:8080/";
    assertTrue(shown(R.id.lin_load));
    assertEquals(text(R.id.tv_error), ShadowToast.getTextOfLatestToast());
  }
}
