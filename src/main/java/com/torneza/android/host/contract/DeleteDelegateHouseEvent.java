package com.torneza.android.host.contract;

/**
 * 删除托管房源
 */
public class DeleteDelegateHouseEvent {
}
