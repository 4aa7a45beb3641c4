package me.sytebex.filterview.interfaces;

/**
 * Converts filter data into section beans.
 */
public interface OnSectionBeanConverter {
}
