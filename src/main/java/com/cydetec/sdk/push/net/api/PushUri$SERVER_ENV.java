package com.cydetec.sdk.push.net.api;
