// Stand-in for the orhanobut logger's LogLevel: FULL logs, NONE is silent.
package com.orhanobut.logger;

public enum LogLevel {
    FULL, NONE
}
