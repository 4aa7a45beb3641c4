package com.module.house.demand.interfaces;

/**
 * Callback of the demand-house forms.
 */
public interface IFormSelected {
}
