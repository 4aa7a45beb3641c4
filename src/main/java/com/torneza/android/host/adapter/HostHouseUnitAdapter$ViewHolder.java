package com.torneza.android.host.adapter;
