package com.torneza.android.secondhouse.bean.newbean;

public class AgentListResponse implements java.io.Serializable {
}
