package com.torneza.itf;

/** A fragment that handles the back key. */
public interface IFragmentBackListener {
    void onBackPressed();
}
