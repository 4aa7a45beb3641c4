package com.torneza.android;

public class InitHelper {
}
