/*
 * submitPublish and saveDraft each take a string-to-string parameter map.
 */
package com.torneza.android.host.contract;

import java.util.Map;

public interface PublishSubmitContract$INewsPresenter {
        void submitPublish(Map<String, String> params);

        void saveDraft(Map<String, String> params);
    }
