package com.torneza.itf;

/** Checks a typed password against the password rules. */
public interface IVerifyPasswordFormatListener {
    boolean verifyPasswordFormat(String password);
}
