/*
 * Empty interface that declares no members; the news presenter and view contracts are separate
 * interfaces.
 */
package com.torneza.android.news.Contract;

public interface NewsContract {
}
