package com.LORSAVAN.ui.fragment;

/** The Tool tab's page, a plain page. */
public class ToolFragment extends androidx.fragment.app.Fragment {
}
