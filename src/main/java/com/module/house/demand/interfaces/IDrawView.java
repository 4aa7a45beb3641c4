package com.module.house.demand.interfaces;

/**
 * A demand-house form that commits what was drawn (chosen) on it.
 */
public interface IDrawView {
}
