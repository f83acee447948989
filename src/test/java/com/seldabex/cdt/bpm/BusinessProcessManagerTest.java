/*
 * Tests BusinessProcessManager on the "customers"/"check" rule base: same-named Customers in one
 * batch get flagged, separate batches stay apart, an undeclared knowledge base fails on
 * construction, and close logs rule statistics to standard error, including when impl is null.
 */
package com.seldabex.cdt.bpm;

import static org.junit.Assert.*;

import com.seldabex.cdt.rule.RuleFact;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;

import org.junit.Test;

public class BusinessProcessManagerTest {
	private final BusinessProcessManager manager = new BusinessProcessManager(new RuleBase("customers", "check"));
	/**
	 * annAgain is a separate object with Ann's name, and the tests expect it flagged only when ann
	 * is in the same batch.
	 */
	private final Customer ann = new Customer("Ann"), bob = new Customer("Bob"), annAgain = new Customer("Ann");

	@Test
	public void executeRunsTheRulesOnTheBatch() {
		manager.execute(Arrays.<RuleFact>asList(ann, bob, annAgain));
		assertTrue(ann.isDuplicate() && annAgain.isDuplicate() && !bob.isDuplicate());
	}

	@Test
	public void nextExecuteDoesNotSeeTheLastBatch() {
		manager.execute(Arrays.<RuleFact>asList(ann));
		manager.execute(Arrays.<RuleFact>asList(annAgain));
		assertFalse(annAgain.isDuplicate());
	}

	@Test(expected = RuntimeException.class)
	public void undeclaredKnowledgeBaseFails() {
		new BusinessProcessManager(new RuleBase("undeclared", "check"));
	}

	@Test
	public void closeLogsRuleStatistics() {
		PrintStream err = System.err;
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		// The test reads close's statistics from standard error, so System.err is redirected into
		// a buffer for the assertion and then restored.
		System.setErr(new PrintStream(log));
		manager.execute(Arrays.<RuleFact>asList(ann, annAgain));
		manager.close();
		System.setErr(err);
		assertTrue(log.toString().contains("Duplicate name : matchesCreated=2"));
	}

	@Test
	public void closeWithoutStatistics() {
		manager.impl = null;
		manager.close();
	}
}
