/*
 * Holds the knowledge base name used to build the session and the workflow process id started on
 * each execute.
 */
package com.seldabex.cdt.bpm;

public class RuleBase {
	private String knowledgeBase;
	private String workflow;

	public RuleBase(String knowledgeBase, String workflow) {
		this.knowledgeBase = knowledgeBase;
		this.workflow = workflow;
	}

	public String getKnowledgeBase() {
		return this.knowledgeBase;
	}

	public String getWorkflow() {
		return this.workflow;
	}
}
