package com.framework.component.interfaces;

/*
* This is for options of the activity
* If the data must be obtained from the activity，You can refer to BundleCarrier class which is in the module of login
* */
public interface IActivityResult {
}
