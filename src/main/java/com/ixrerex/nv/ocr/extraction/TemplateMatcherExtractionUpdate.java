/*
 * Wraps an extraction state id, an optional template result and a progress value into an update
 * that the extraction client passes on.
 */
package com.ixrerex.nv.ocr.extraction;

import com.ixrerex.sdk.extraction.ExtractionClient;

/**
 * Internal class used for update's by the extraction client
 */
public class TemplateMatcherExtractionUpdate extends ExtractionClient.ExtractionUpdate<TemplateInfoWrapper> {

    private float mProgress;

	public TemplateMatcherExtractionUpdate(int nextState, TemplateInfoWrapper plateInfoWrapper, float progress) {
		super(nextState, plateInfoWrapper);
        mProgress = progress;
	}

	/**
	 * Used for states without a result: the template is null and progress stays at the float
	 * default of 0.
	 */
	public TemplateMatcherExtractionUpdate(int nextState) {
		super(nextState, null);
	}

    public float getProgress() {
        return mProgress;
    }

}
