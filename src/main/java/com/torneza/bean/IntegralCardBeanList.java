/*
 * Serializable holder of the card list; list stays null until assigned.
 */
package com.torneza.bean;

import java.io.Serializable;
import java.util.List;

public class IntegralCardBeanList implements Serializable {

	private static final long serialVersionUID = 1L;
	public List<IntegralCardBean> list;
}
