/*
 * Runs batches of rule facts through a Drools session built from a classpath knowledge base,
 * starting the base's workflow process and firing rules for each batch. The constructor opens one
 * session per instance from the RuleBase. Execute inserts the facts, starts the process, fires
 * rules, then deletes every fact handle so later batches begin with empty working memory. Close
 * logs statistics, if gathered, and disposes the session.
 */
package com.seldabex.cdt.bpm;

import com.seldabex.cdt.rule.IRule;
import com.seldabex.cdt.rule.RuleFact;

import java.util.List;
import java.util.Map;

import org.drools.core.common.InternalWorkingMemory;
import org.drools.core.management.KieSessionMonitoringImpl;
import org.kie.api.KieServices;
import org.kie.api.runtime.KieSession;
import org.kie.api.runtime.rule.FactHandle;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BusinessProcessManager {
	private static final Logger logger = LoggerFactory.getLogger(BusinessProcessManager.class);

	private KieSession ksession = null;
	private RuleBase ruleBase = null;
	KieSessionMonitoringImpl impl = null;

	public BusinessProcessManager(RuleBase ruleBase) {
		this.ruleBase = ruleBase;
		ksession = createKnowledgeSession(ruleBase);
		if (logger.isDebugEnabled()) {
			// Statistics are gathered only when debug logging is on at construction; close() logs
			// them if gathered.
			impl = new KieSessionMonitoringImpl((InternalWorkingMemory) ksession);
		}
	}

	private KieSession createKnowledgeSession(RuleBase ruleBase) {
		// The knowledge base is looked up by name in the classpath container, so it must be
		// declared among the classpath modules.
		return KieServices.Factory.get().getKieClasspathContainer()
				.getKieBase(ruleBase.getKnowledgeBase()).newKieSession();
	}

	public void execute(List<RuleFact> ruleFacts) {
		for (IRule ruleFact : ruleFacts) {
			this.ksession.insert(ruleFact);
		}
		
		// Facts are inserted first so they are already in working memory when the process starts
		// and rules fire.
		ksession.startProcess(this.ruleBase.getWorkflow());
		ksession.fireAllRules();
		// remove all facts from the session
		for (FactHandle handle : ksession.getFactHandles()) {
			// Without this, facts from an earlier batch would stay in the reused session and match
			// again in the next execute call.
			ksession.delete(handle);
		}
	}

	public void close() {
		if (impl != null) {
			logger.debug("**************************************************************************************");
			logger.debug("Rule Processing complete. Processed Facts - {} in {} ms.",
				impl.getTotalProcessInstancesCompleted(),
				impl.getTotalFiringTime());
			logger.debug("Total Average Rule Firing Time in {} ms.", impl.getAverageFiringTime());
			Map<String, String> map = impl.getStatsByRule();
			for (String key : map.keySet()) {
				logger.debug(key + " : " + map.get(key));
			}
			logger.debug("**************************************************************************************");
		}
		if (ksession != null) {
			ksession.dispose();
		}
	}

	@Override
	protected void finalize() throws Throwable {
		super.finalize();
		// Disposes a session that was never closed explicitly once the object is garbage
		// collected.
		this.close();
	}
}
