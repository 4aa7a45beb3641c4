package com.torneza.itf;

public interface AnalysisEventListener {
}
