package com.cydetec.sdk.analytics.internal.appstate.lifecycle;
