package com.torneza.util;

public class Constants {
}
