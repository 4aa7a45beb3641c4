package com.torneza.android.secondhouse.contract;

/**
 * Empty holder that only groups the {@code SecondHouseListContract$Presenter} and
 * {@code SecondHouseListContract$View} types by name.
 */
public interface SecondHouseListContract {
}
