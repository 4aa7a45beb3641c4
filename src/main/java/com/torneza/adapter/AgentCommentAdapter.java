package com.torneza.adapter;

public class AgentCommentAdapter {
}
