package com.cydetec.sh.android.map.controller;

public class MapSearchSecondHouseController {
}
