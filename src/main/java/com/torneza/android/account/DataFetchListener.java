package com.torneza.android.account;

public interface DataFetchListener {
}
