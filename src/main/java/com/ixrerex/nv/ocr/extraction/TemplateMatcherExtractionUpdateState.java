package com.ixrerex.nv.ocr.extraction;

import com.ixrerex.nv.extraction.NVExtractionUpdateState;

/**
 * Internal class used for update's by the extraction client
 */
public class TemplateMatcherExtractionUpdateState extends NVExtractionUpdateState {

	/**
	 * Ids continue the inherited counter in declaration order, so reordering these lines changes
	 * their values.
	 */
	public static final int intermediate = id.getAndIncrement();
	public static final int noresult = id.getAndIncrement();
	public static final int finalResult = id.getAndIncrement();

}
