/*
 * Implements a Predicate that accepts every string it is given.
 */
package com.cydetec.common.utils.collector;


final class AcceptAllPredicate implements Predicate<String> {
    @Override
    public boolean apply(String data) {
        return true;
    }
}
