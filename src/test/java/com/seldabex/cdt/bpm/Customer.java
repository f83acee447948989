/*
 * A test fact with a name and a duplicate flag that stays false until setDuplicate is called; the
 * tests read the flag after execute.
 */
package com.seldabex.cdt.bpm;

import com.seldabex.cdt.rule.RuleFact;

public class Customer extends RuleFact {
	private String name;
	private boolean duplicate;

	public Customer(String name) {
		this.name = name;
	}

	public String getName() {
		return this.name;
	}

	public boolean isDuplicate() {
		return this.duplicate;
	}

	public void setDuplicate(boolean duplicate) {
		this.duplicate = duplicate;
	}
}
