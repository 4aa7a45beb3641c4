package com.torneza.android.agent.model;

public class RatingAgentResult implements java.io.Serializable {
}
