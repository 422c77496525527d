package com.LORSAVAN.ui.fragment;

/** The My tab's page, a plain page. */
public class MyFragment extends androidx.fragment.app.Fragment {
}
