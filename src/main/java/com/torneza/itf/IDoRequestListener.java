package com.torneza.itf;

/** Asked to (re)send the screen's request. */
public interface IDoRequestListener {
    void doRequest();
}
