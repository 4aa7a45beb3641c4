/*
 * A picker option with a display name and an id of any type; getPickerViewText returns name.
 */
package com.torneza.bean;

import java.io.Serializable;

public class OptionsBean implements Serializable{

	public String name;//选项名称
	public Object id;//选项ID
	
	public OptionsBean(String name, Object id) {
		super();
		this.name = name;
		this.id = id;
	}
	public String getPickerViewText() {
		return name;
	}
}
