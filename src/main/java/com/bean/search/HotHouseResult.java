/*
 * Result wrapper whose data payload is a list of HotHouseItem entries.
 */
package com.bean.search;

import com.cydetec.sh.android.bean.BaseResultDataInfo;

import java.util.List;

public class HotHouseResult extends BaseResultDataInfo<List<HotHouseItem>> {
}
