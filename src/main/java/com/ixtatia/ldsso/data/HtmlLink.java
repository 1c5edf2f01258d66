package com.ixtatia.ldsso.data;

/**
 * A link found in a legal document: its target, its text and the whole tag.
 */
public final class HtmlLink {
    private final String link;
    private final String linkText;
    private final String htmlTag;

    public HtmlLink(String link, String linkText, String wholeTag) {
        this.link = link;
        this.linkText = linkText;
        this.htmlTag = wholeTag;
    }

    public final String getLink() {
        return link;
    }

    public final String getLinkText() {
        return linkText;
    }

    public final String getHtmlTag() {
        return htmlTag;
    }
}
