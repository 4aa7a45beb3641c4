package com.torneza.itf;

public interface IVerifyPasswordFormatListener {
}
