/*
 * Result envelope whose data is a HostCommentBean, read by LastHostCommentPresenter.
 */
package com.torneza.android.host.net.response;

import com.torneza.android.host.model.HostCommentBean;
import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;

public class HostLastCommentResponse extends BaseResultDataInfo<HostCommentBean> {
}
