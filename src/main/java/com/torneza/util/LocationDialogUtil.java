package com.torneza.util;

public class LocationDialogUtil {
}
