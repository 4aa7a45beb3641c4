package com.torneza.android.map.presenter;

public class RentMapShowPresenter {
}
