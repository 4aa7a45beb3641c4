package com.torneza.bean;

/**
 * The agent of an owner's house: the same fields as any house's agent.
 */
public class HostAgentInfo extends HouseAgentInfo {
    private static final long serialVersionUID = 1L;
}
