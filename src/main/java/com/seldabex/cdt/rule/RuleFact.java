package com.seldabex.cdt.rule;

/**
 * Base class of a caller's fact classes.
 */
public class RuleFact implements IRule {
}
