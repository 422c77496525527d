package com.LORSAVAN.ui.fragment;

/** The Function tab's page, a plain page. */
public class FunctionFragment extends androidx.fragment.app.Fragment {
}
