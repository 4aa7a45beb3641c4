/*
 * Module entry point that, once init is called, registers a new MainRouter with RouterBus, using
 * the Application handed to the constructor.
 */
package com.torneza.android.route;

import android.app.Application;

import com.torneza.middlewarelibrary.route.ModuleApplication;
import com.cydetec.router.router.RouterBus;

public class MainModuleApplication implements ModuleApplication {

    private Application application;

    public MainModuleApplication(Application application) {
        this.application = application;
    }

    @Override
    public void init() {
        RouterBus.registerModule(application, new MainRouter());
    }
}
