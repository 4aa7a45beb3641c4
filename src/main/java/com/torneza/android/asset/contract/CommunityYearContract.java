/*
 * Empty interface that groups the community year contract; it declares no members.
 */
package com.torneza.android.asset.contract;

public interface CommunityYearContract {
}
