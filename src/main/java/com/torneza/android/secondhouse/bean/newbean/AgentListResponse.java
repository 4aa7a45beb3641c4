package com.torneza.android.secondhouse.bean.newbean;

import java.io.Serializable;

public class AgentListResponse implements Serializable {
}
