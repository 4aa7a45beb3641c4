package com.framework.component.module.house.dynamics;

/**
 * The house of an owner message.
 */
public class DynamicHouseDetail {
}
