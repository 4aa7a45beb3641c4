// Stand-in for the Xiaomi push SDK's MiPushCommandMessage: the result of a command such as register.
package com.xiaomi.mipush.sdk;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MiPushCommandMessage implements Serializable {

    /**
     * Keeps only these three fields. The SDK's message also carries a reason and a category.
     */
    private String command;
    private long resultCode;
    private List<String> commandArguments = new ArrayList<>();

    public MiPushCommandMessage() {
    }

    MiPushCommandMessage(String command, long resultCode, List<String> commandArguments) {
        this.command = command;
        this.resultCode = resultCode;
        this.commandArguments = new ArrayList<>(commandArguments);
    }

    public String getCommand() {
        return command;
    }

    public long getResultCode() {
        return resultCode;
    }

    public List<String> getCommandArguments() {
        return commandArguments;
    }
}
