package com.torneza.bean;

import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;
import java.io.Serializable;
import retrofit2.Response;

public class SimpleInfoList implements Serializable {
    private static final long serialVersionUID = 1L;
}
