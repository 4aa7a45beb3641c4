package com.cydetec.loader2;
