package com.torneza.android.asset.model;

import java.io.Serializable;

public class AssetListBean implements Serializable {
}
