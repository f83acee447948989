/*
 * Runs one batch of three customers, two of them named Ann, through a manager on the "customers"
 * knowledge base, prints each name with its duplicate flag, and then closes the manager.
 */
package com.seldabex.cdt.bpm;

import com.seldabex.cdt.rule.RuleFact;

import java.util.Arrays;

public class Example {
	public static void main(String[] args) {
		BusinessProcessManager manager = new BusinessProcessManager(new RuleBase("customers", "check"));
		Customer[] customers = { new Customer("Ann"), new Customer("Bob"), new Customer("Ann") };
		manager.execute(Arrays.<RuleFact>asList(customers));
		for (Customer customer : customers) {
			System.out.println(customer.getName() + " duplicate: " + customer.isDuplicate());
		}
		manager.close();
	}
}
