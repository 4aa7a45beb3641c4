package com.torneza.itf;

/** Marker of a filter panel whose choices are reported as analytics events. */
public interface AnalysisEventListener {
}
