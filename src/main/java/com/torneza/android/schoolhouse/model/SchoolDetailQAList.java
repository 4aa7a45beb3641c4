package com.torneza.android.schoolhouse.model;

import java.io.Serializable;

public class SchoolDetailQAList implements Serializable {
}
