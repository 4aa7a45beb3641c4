package com.torneza.config;

public class MiUiTintAdapter {
}
