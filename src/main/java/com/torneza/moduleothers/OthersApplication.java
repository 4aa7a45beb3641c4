package com.torneza.moduleothers;

import android.app.Application;

import com.cydetec.router.router.RouterBus;
import com.torneza.middlewarelibrary.route.ModuleApplication;
import com.torneza.moduleothers.bus.OthersLocalRouter;

/** The "others" module: registers its router (cydetec://others/...) when the application starts it. */
public class OthersApplication implements ModuleApplication {

    private final Application application;

    public OthersApplication(Application application) {
        this.application = application;
    }

    @Override
    public void init() {
        RouterBus.registerModule(application, new OthersLocalRouter());
    }
}
