package com.torneza.bean.ApiResponse;

import com.torneza.bean.ApiBean.AvatarUrlBean;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;

/**
 * 修改用户头像反回Json
 */
public class AvatarModifyResponse extends BaseResultDataInfo<AvatarUrlBean> {

}
