/*
 * Unchecked exception raised when no evaluator fits an object or a value cannot be rendered; it
 * keeps the offending object for callers.
 */
package com._1c.dmf.common.evaluation;

/**
 * Thrown when an evaluable cannot be evaluated.
 */
public class UnsupportedEvaluableException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    /**
     * Transient, so it is null after deserialization.
     */
    private final transient Object evaluable;

    public UnsupportedEvaluableException(String message, Object evaluable) {
        super(message);
        this.evaluable = evaluable;
    }

    public Object getEvaluable() {
        return evaluable;
    }
}
