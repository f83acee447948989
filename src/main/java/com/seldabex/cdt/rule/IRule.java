package com.seldabex.cdt.rule;

/**
 * Marks a fact that BusinessProcessManager inserts into a session.
 */
public interface IRule {
}
