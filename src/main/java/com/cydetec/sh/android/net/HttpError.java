package com.cydetec.sh.android.net;

public class HttpError {
}
