package com.torneza.util;

import com.torneza.thirdpart.WeiboLoginOut$SinaRequestListener;

public class UsersAPI {

    public void getUserInfo(long p0, WeiboLoginOut$SinaRequestListener p1) {
    }
}
