package com.torneza.android.tradedhouse.net;

public class NetApiService {
}
