package com.torneza.android.map.model;

import java.io.Serializable;

public class LJMapPoi implements Serializable {
}
