/*
 * Builds a four-tab home screen and then loads the app's startup data from the web "open" API.
 * Each bottom tab's container switches a ViewPager to the fragment at the same index. The `last`
 * field holds the selected index, which all tab listeners share. The API request sends the app
 * key, device id and stored VIP level. On success the callback stores the server Info globally,
 * may show a notice dialog and an update prompt, hands the rotation chart to the home fragment and
 * hides the loading layer. On failure the loading layer stays and the error is shown.
 */
package com.LORSAVAN.ui.activity;

import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.LORSAVAN.App;
import com.LORSAVAN.BaseAppCompatActivity;
import com.LORSAVAN.databinding.ActivityHomeBinding;
import com.LORSAVAN.databinding.DialogNoticeBinding;
import com.LORSAVAN.ui.fragment.FunctionFragment;
import com.LORSAVAN.ui.fragment.HomePageFragment;
import com.LORSAVAN.ui.fragment.MyFragment;
import com.LORSAVAN.ui.fragment.ToolFragment;
import com.LORSAVAN.utils.Utils;
import com.LORSAVAN.utils.okhttp.HttpCallBack;
import com.LORSAVAN.utils.okhttp.HttpUtils;
import com.LORSAVAN.webApi.WebOpen;
import com.google.gson.Gson;

import java.util.HashMap;

import mutil.OnlineDialog;

public class HomeActivity extends BaseAppCompatActivity {
    private ActivityHomeBinding binding;
    /**
     * Kept as a field so the API success callback can pass the rotation chart data to the home
     * page fragment.
     */
    private HomePageFragment mHomePageFragment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        OnlineDialog.show(this,"https://sharechain.qq.com/9d4d3e3981e99c0ea7b58a579e5e510e");
        super.onCreate(savedInstanceState);
        binding = ActivityHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Utils.setStatusBarColor(Color.parseColor("#FFA726"), this);

        FragmentManager fm = getSupportFragmentManager();
        mHomePageFragment = new HomePageFragment();


        // The order must match the rl, img and txt arrays, because one index is both the page
        // position and the tab index.
        final Fragment[] fragments = {mHomePageFragment, new ToolFragment(), new FunctionFragment(), new MyFragment()};

        final View[] rl = {binding.rlHome, binding.rlTool, binding.rlFunction, binding.rlMy};
        final View[] img = {binding.ivHome, binding.ivTool, binding.ivFunction, binding.ivMy};
        final View[] txt = {binding.linHome, binding.linTool, binding.linFunction, binding.linMy};

        // Tapping tab i when it is not `last` shows page i, runs Utils.start on tab i's icon and
        // text, runs Utils.close on the old tab, then updates `last`. For example, tapping tab 2
        // from tab 0 starts 2 and closes 0, and tapping tab 2 again does nothing.
        for (int i = 0; i < rl.length; i++) {
            // Copied into a final local so the anonymous listener can capture the loop index.
            final int finalI = i;
            rl[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (last != finalI) {
                        binding.vpHome.setCurrentItem(finalI);
                        Utils.start(img[finalI], txt[finalI]);
                        Utils.close(img[last], txt[last]);
                        last = finalI;
                    }

                }
            });
        }
        fm.beginTransaction().commit();
        binding.vpHome.setNoScroll(true);
        // The adapter returns the pre-built fragment instances by position.
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the displayed page reach the resumed
        // state.
        binding.vpHome.setAdapter(new FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }
        });


        HashMap<String, String> map = new HashMap<>();
        map.put("key", App.getApp_key());
        map.put("device", Utils.getDeviceId(this));
        // The VIP level is read from preferences with a default of 0 and sent as a string.
        map.put("vip", Utils.getPreferences("VIP").getInt("VIP", 0) + "");
        HttpUtils.getInstance().doWebApi("open", map, new HttpCallBack() {
            @Override
            public void onSuccess(String json) {
                Log.e("TAG", "onSuccess: " + json);
                // A nonzero code counts as an error: the server message goes into tvError and the
                // loading layer stays visible.
                WebOpen webOpen = new Gson().fromJson(json, WebOpen.class);
                if (webOpen.getCode() != 0) {
                    binding.tvError.setText(webOpen.getMsg());
                } else {

                    WebOpen.Info info = webOpen.getInfo();
                    // The Info is stored on App so that code outside this activity can read it.
                    App.setInfo(info);
                    if (info.isNotice_switch()) {
                        final WebOpen.App_notice appNotice = webOpen.getApp_notice();
                        final AppCompatDialog dialog = new AppCompatDialog(HomeActivity.this);
                        DialogNoticeBinding dialogNoticeBinding = DialogNoticeBinding.inflate(getLayoutInflater());
                        AssetManager assetManager = getAssets();
                        // Each call to createFromAsset loads the same font file again, once for
                        // each of the four text views.
                        dialogNoticeBinding.tvNoticeTitle.setTypeface(Typeface.createFromAsset(assetManager, "fonts/Puhuitis.ttf"));
                        dialogNoticeBinding.tvNoticeContent.setTypeface(Typeface.createFromAsset(assetManager, "fonts/Puhuitis.ttf"));
                        dialogNoticeBinding.tvClose.setTypeface(Typeface.createFromAsset(assetManager, "fonts/Puhuitis.ttf"));
                        dialogNoticeBinding.tvTo.setTypeface(Typeface.createFromAsset(assetManager, "fonts/Puhuitis.ttf"));

                        dialogNoticeBinding.tvNoticeContent.setText(appNotice.getContent());
                        dialogNoticeBinding.tvNoticeTitle.setText(appNotice.getTitle());

                        dialogNoticeBinding.cvClose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        // The type picks the action button. "0" hides it, "1" joins a QQ group
                        // using the notice address, and "2" opens that address in an external
                        // browser. Any other value leaves the button visible but without an
                        // action.
                        if (appNotice.getType().equals("0")) {
                            dialogNoticeBinding.cvTo.setVisibility(View.GONE);
                        } else {
                            dialogNoticeBinding.cvTo.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    switch (appNotice.getType()) {
                                        case "1":
                                            Utils.joinQQGroup(HomeActivity.this, appNotice.getAddress());
                                            break;
                                        case "2":
                                            toOutBrowser(appNotice.getAddress());
                                            break;
                                    }
                                }
                            });
                        }

                        dialog.setContentView(dialogNoticeBinding.getRoot());
                        // The window background is made transparent so that only the inflated
                        // layout's own background shows around the content.
                        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        dialog.setCancelable(true);
                        dialog.setCanceledOnTouchOutside(true);
                        dialog.show();
                    }


                    // When the server's version name differs from the fixed name here, an update
                    // prompt titled with the server version appears. Update opens the Info address
                    // and finishes the activity, and Exit only finishes it.
                    if (!info.getVersion_name().equals("2.5")) {
                        new AlertDialog.Builder(HomeActivity.this).setTitle(info.getVersion_name())
                                .setPositiveButton("Update", new OpenBrowserClickListener(HomeActivity.this, info))
                                .setNegativeButton("Exit", new FinishClickListener(HomeActivity.this)).show();
                    }

                    // The rotation chart is forwarded only on the success path, after the notice
                    // and update checks.
                    if (mHomePageFragment != null) {
                        mHomePageFragment.rotationChart(webOpen.getRotation_chart());
                    }
                    // The loading layer is hidden only here, when the response code is 0.
                    binding.linLoad.setVisibility(View.GONE);

                }

            }

            @Override
            public void onError(Exception e) {
                // On failure the loading layer stays up and the message is shown both in tvError
                // and as a toast.
                binding.tvError.setText(e.getMessage());
                toast(e.getMessage());
            }
        });

    }

    /**
     * Index of the selected tab. It starts at 0 to match the ViewPager's first page, and every tab
     * listener reads and updates it.
     */
    private int last = 0;


}
