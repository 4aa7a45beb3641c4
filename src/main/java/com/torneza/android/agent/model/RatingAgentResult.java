package com.torneza.android.agent.model;

import java.io.Serializable;

public class RatingAgentResult implements Serializable {
}
