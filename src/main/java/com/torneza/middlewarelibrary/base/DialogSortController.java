package com.torneza.middlewarelibrary.base;

import com.torneza.middlewarelibrary.base.bean.ShowADEvent;
import com.torneza.middlewarelibrary.util.EventBusTool;
import com.torneza.middlewarelibrary.util.event.HostTipShowEvent;

/**
 * Orders the prompts shown at start, one after the other: step 1 the owner-mode tip, step 2 the
 * home page ad. A step is either shown (showNext with its number) or passed (showNext with the
 * next number, or skipStep); the ad waits until the owner step is over.
 */
public class DialogSortController {
    private static final DialogSortController sInstance = new DialogSortController();

    /** Number of the step now allowed to show. */
    private int mCurrentStep = 1;
    private ShowADEvent mPendingAd;

    public static DialogSortController getInstance() {
        return sInstance;
    }

    /**
     * Step 1: the owner tip goes up. Step 2 or later: the steps before it are over, and a queued
     * ad is shown.
     */
    public synchronized void showNext(int step) {
        if (step <= 1) {
            mCurrentStep = 1;
            EventBusTool.post(new HostTipShowEvent(""));
            return;
        }
        mCurrentStep = Math.max(mCurrentStep, step);
        postPendingAd();
    }

    /** The step has nothing to show. */
    public synchronized void skipStep(int step) {
        if (step == 2) {
            mPendingAd = null;
        }
        mCurrentStep = Math.max(mCurrentStep, step + 1);
        postPendingAd();
    }

    /** Queues the ad prompt (needShow 1); it shows as soon as its step comes. */
    public synchronized void addPromptDialog(int needShow, String adId, String imgUrlPath, String url) {
        if (needShow != 1) {
            skipStep(2);
            return;
        }
        mPendingAd = new ShowADEvent(adId, imgUrlPath, url);
        postPendingAd();
    }

    private void postPendingAd() {
        if (mCurrentStep >= 2 && mPendingAd != null) {
            ShowADEvent ad = mPendingAd;
            mPendingAd = null;
            EventBusTool.post(ad);
        }
    }
}
