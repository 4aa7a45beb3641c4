/*
 * BaseResultDataInfo response type whose data is a HouseCartPromptData.
 */
package com.torneza.bean;

import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;

public class HouseCartPromptResult extends BaseResultDataInfo<HouseCartPromptData> {
}
