package com.LORSAVAN.utils.okhttp;

/** The answer of a web API call. */
public interface HttpCallBack {
  /**
   * Runs on the main thread with the raw body, whatever the HTTP status.
   */
  void onSuccess(String json);

  void onError(Exception e);
}
