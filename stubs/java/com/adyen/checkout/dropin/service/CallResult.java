// Stand-in for the checkout drop-in's com.adyen.checkout.dropin.service.CallResult.
package com.adyen.checkout.dropin.service;

public class CallResult {
	public enum ResultType {
		ACTION, FINISHED, ERROR, WAIT
	}

	private final ResultType type;
	private final String content;
	private final boolean finished;

	public CallResult(ResultType type, String content, boolean finished) {
		this.type = type;
		this.content = content;
		this.finished = finished;
	}

	public ResultType getType() {
		return this.type;
	}

	public String getContent() {
		return this.content;
	}

	public boolean isFinished() {
		return this.finished;
	}
}
