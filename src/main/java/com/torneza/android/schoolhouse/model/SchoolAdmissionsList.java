package com.torneza.android.schoolhouse.model;

public interface SchoolAdmissionsList {
}
