package com.seldabex.cdt.bpm;

import com.seldabex.cdt.rule.RuleFact;

import java.util.Arrays;
import java.util.List;

public class Example {
	public static void main(String[] args) {
		BusinessProcessManager manager = new BusinessProcessManager(new RuleBase("customers", "check"));
		List<RuleFact> customers = Arrays.asList(new Customer("Ann"), new Customer("Bob"), new Customer("Ann"));
		manager.execute(customers);
		for (RuleFact fact : customers) {
			System.out.println(((Customer) fact).getName() + " duplicate: " + ((Customer) fact).isDuplicate());
		}
		manager.close();
	}
}
