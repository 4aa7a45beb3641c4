/*
 * A serializable dialog item pairing an int type with its content string.
 */
package com.torneza.bean;

import java.io.Serializable;

public class PromptDialogItemBean implements Serializable {
	private static final long serialVersionUID = -8497443581212173804L;

	public int type;
	public String content;
	
}
