package com.torneza.itf;

public interface FilterMyFollowHouseRentListener {
}
