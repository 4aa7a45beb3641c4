package com.cydetec.common.utils.collector;

import com.android.internal.util.Predicate;

/**
 * Accepts every line, so streamToString keeps the full output.
 */
final class AcceptAllPredicate implements Predicate<String> {
    @Override
    public boolean apply(String data) {
        return true;
    }
}
