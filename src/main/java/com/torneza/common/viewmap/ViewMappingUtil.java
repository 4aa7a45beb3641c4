package com.torneza.common.viewmap;

public class ViewMappingUtil {
}
