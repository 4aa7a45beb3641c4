package com.cydetec.sh.android.ownerscenter.bean;

import java.io.Serializable;

public class AveragePriceInfo implements Serializable {
}
