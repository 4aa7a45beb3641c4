package com.torneza.view;
