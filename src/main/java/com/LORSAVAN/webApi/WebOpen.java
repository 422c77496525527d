/*
 * Mirrors the JSON answer of the open call. Gson fills the private fields by name, so each field
 * name must match its JSON key exactly, underscores included.
 */
package com.LORSAVAN.webApi;

import java.util.List;

/** The answer of the "open" call, read with Gson. */
public class WebOpen {
  /**
   * Keys absent from the JSON leave the defaults: 0 for code, false for notice_switch, and null
   * for the other fields.
   */
  private int code;
  private String msg;
  private Info info;
  private App_notice app_notice;
  private List<String> rotation_chart;

  public int getCode() { return code; }
  public String getMsg() { return msg; }
  public Info getInfo() { return info; }
  public App_notice getApp_notice() { return app_notice; }
  public List<String> getRotation_chart() { return rotation_chart; }

  /**
   * Static, so Gson can build it without an outer WebOpen instance.
   */
  public static class Info {
    private boolean notice_switch;
    private String version_name, address;

    public boolean isNotice_switch() { return notice_switch; }
    public String getVersion_name() { return version_name; }
    public String getAddress() { return address; }
  }

  public static class App_notice {
    private String title, content, type, address;

    public String getTitle() { return title; }
    public String getContent() { return content; }
    public String getType() { return type; }
    public String getAddress() { return address; }
  }
}
