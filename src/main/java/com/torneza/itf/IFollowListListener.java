package com.torneza.itf;

public interface IFollowListListener {
}
