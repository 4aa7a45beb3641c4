/*
 * Two requests: loadAgents takes nothing, and callAgent takes an OwnerDelegationBean plus a source
 * string.
 */
package com.torneza.android.host.contract;

import com.torneza.bean.OwnerDelegationBean;

public interface CallAgentContract$INewsPresenter {
        void loadAgents();

        void callAgent(OwnerDelegationBean agent, String source);

    }
