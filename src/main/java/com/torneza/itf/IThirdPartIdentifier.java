package com.torneza.itf;

public interface IThirdPartIdentifier {

    void login();

    void logout();
}
