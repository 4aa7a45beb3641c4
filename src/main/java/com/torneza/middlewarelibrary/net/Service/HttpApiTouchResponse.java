package com.torneza.middlewarelibrary.net.Service;

import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;

/**
 * An API answer whose data is of type T.
 */
public class HttpApiTouchResponse<T> extends BaseResultDataInfo<T> {
}
