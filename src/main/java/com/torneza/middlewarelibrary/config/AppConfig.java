/*
 * Plain mutable holder for the application, the numeric environment code and the IM version,
 * filled through setters and then passed to APPConfigHelper.setAppConfig.
 */
package com.torneza.middlewarelibrary.config;

import android.app.Application;

public class AppConfig {
    private Application application;

    /**
     * Compared against the ENV_ constants in BaseUriUtil, where 0 is the online environment.
     */
    private int environment;

    private String imVersion;

    public AppConfig() {
    }

    public Application getApplication() {
        return application;
    }

    public void setApplication(Application application) {
        this.application = application;
    }

    public int getEnvironment() {
        return environment;
    }

    public void setEnvironment(int environment) {
        this.environment = environment;
    }

    public String getImVersion() {
        return imVersion;
    }

    public void setImVersion(String imVersion) {
        this.imVersion = imVersion;
    }
}
