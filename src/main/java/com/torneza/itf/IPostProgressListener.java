package com.torneza.itf;

public interface IPostProgressListener {
}
