package com.torneza.itf;

public interface CommunityFilterListener {
}
