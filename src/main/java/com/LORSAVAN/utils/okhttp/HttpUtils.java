package com.LORSAVAN.utils.okhttp;

import android.os.*;

import java.io.IOException;
import java.util.Map;

import okhttp3.*;

/** Web API calls: form posts, answered on the main thread. */
public class HttpUtils {
  // The web API's address; a call's name is appended to it.
  public static String address = "http://127.0.0.1:8080/";
  private static final HttpUtils instance = new HttpUtils();
  private final OkHttpClient client = new OkHttpClient();

  public static HttpUtils getInstance() { return instance; }

  public void doWebApi(String name, Map<String, String> params, HttpCallBack callBack) {
    FormBody.Builder form = new FormBody.Builder();
    // The map is copied into the form now, so later changes to it don't reach this call.
    params.forEach(form::add);
    // Answers are posted back to the main thread, so callbacks may touch views.
    Handler main = new Handler(Looper.getMainLooper());
    new Thread(() -> {
      // address is read when the request runs, not when doWebApi is called.
      try (Response response = client.newCall(new Request.Builder().url(address + name).post(form.build()).build()).execute()) {
        // An HTTP error status still reaches onSuccess with its body.
        String json = response.body().string();
        main.post(() -> callBack.onSuccess(json));
      } catch (IOException e) {
        main.post(() -> callBack.onError(e));
      }
    }).start();
  }
}
