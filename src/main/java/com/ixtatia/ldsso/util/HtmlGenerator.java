package com.ixtatia.ldsso.util;

/**
 * Wraps a legal document's HTML body with the style sheet of the legal screens.
 */
public final class HtmlGenerator {

    public final String generate(String htmlContent, String css) {
        return "<html><head><meta charset=\"UTF-8\"><style>" + css + "</style></head><body>" + htmlContent
                + "</body></html>";
    }
}
