package com.torneza.android.secondhouse.bean;

import java.io.Serializable;
import java.util.Collection;

public class RecommendHouseBean implements Serializable {
    public Collection list;

}
