package com.torneza.manager;

public class LoginOutManager {
}
