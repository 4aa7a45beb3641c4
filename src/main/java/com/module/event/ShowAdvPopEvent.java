package com.module.event;

/**
 * Asks the home screen to show an advert pop-up.
 */
public class ShowAdvPopEvent extends BaseEvent {

    private final String photoUrl;
    private final String redirectUrl;

    public ShowAdvPopEvent(String photoUrl, String redirectUrl) {
        this.photoUrl = photoUrl;
        this.redirectUrl = redirectUrl;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }
}
