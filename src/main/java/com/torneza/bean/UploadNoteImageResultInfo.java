/*
 * Gives BaseResultDataInfo an UploadNoteImageBean as its data.
 */
package com.torneza.bean;

import com.torneza.middlewarelibrary.net.bean.BaseResultDataInfo;

public class UploadNoteImageResultInfo extends BaseResultDataInfo<UploadNoteImageBean>{
}
