/*
 * An empty class with no fields or methods.
 */
package com.torneza.android.houseevaluation.contract;

public class HouseEvaluationContract {
}
