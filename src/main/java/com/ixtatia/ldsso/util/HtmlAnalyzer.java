package com.ixtatia.ldsso.util;

import android.os.Build;
import android.text.Html;

import com.ixtatia.ldsso.data.HtmlLink;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

@kotlin.Metadata(mv = {1, 1, 15}, d1 = {"\0&\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0003\n\u0002\u0010\u000b\n\u0002\b\u0004\b\u0016\u0018\0 \u000e2\u00020\u0001:\u0001\u000eB\u0005\u00a2\u0006\u0002\u0010\u0002J\u0014\u0010\u0003\u001a\b\u0012\u0004\u0012\u00020\u00050\u00042\u0006\u0010\u0006\u001a\u00020\u0007J\u0010\u0010\b\u001a\u00020\u00072\u0006\u0010\t\u001a\u00020\u0007H\u0014J\u0016\u0010\n\u001a\u00020\u000b2\u0006\u0010\f\u001a\u00020\u00072\u0006\u0010\r\u001a\u00020\u0007\u00a8\u0006\u000f"}, d2 = {"Lcom/ixtatia/ldsso/util/HtmlAnalyzer;", "", "()V", "getHtmlLinkList", "Ljava/util/ArrayList;", "Lcom/ixtatia/ldsso/data/HtmlLink;", "html", "", "getLinkText", "text", "isProviderLink", "", "link", "linkText", "Companion", "ldsso_prodRelease"})
public class HtmlAnalyzer {
    private static final java.lang.String AT_SIGN = "@";
    private static final java.lang.String TEL_HTML_LINK = "tel:";
    private static final java.lang.String MAILTO_HTML_LINK = "mailto:";
    public static final java.lang.String HTML_A_TAG_PATTERN = "(?i)<a ([^>]+)>(.+?)</a>(<br([^>]+)?>)?";
    private static final java.lang.String HTML_A_HREF_TAG_PATTERN = "href=\\\"(.*?)\\\"";
    public static final int MATCHER_GROUP_1 = 1;
    public static final int MATCHER_GROUP_2 = 2;
    public static final com.ixtatia.ldsso.util.HtmlAnalyzer.Companion Companion = new Companion(null);
    
    public HtmlAnalyzer() {
        super();
    }
    
    public final boolean isProviderLink(@org.jetbrains.annotations.NotNull()
    java.lang.String link, @org.jetbrains.annotations.NotNull()
    java.lang.String linkText) {
        Intrinsics.checkParameterIsNotNull(link, "link");
        Intrinsics.checkParameterIsNotNull(linkText, "linkText");
        return StringsKt.contains(link, TEL_HTML_LINK, false)
                || StringsKt.contains(link, MAILTO_HTML_LINK, false) && StringsKt.contains(linkText, AT_SIGN, false);
    }
    
    protected java.lang.String getLinkText(@org.jetbrains.annotations.NotNull()
    java.lang.String text) {
        Intrinsics.checkParameterIsNotNull(text, "text");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(text, 0).toString();
        }
        return Html.fromHtml(text).toString();
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.util.ArrayList<com.ixtatia.ldsso.data.HtmlLink> getHtmlLinkList(@org.jetbrains.annotations.NotNull()
    java.lang.String html) {
        Intrinsics.checkParameterIsNotNull(html, "html");
        Matcher matcherTag = Pattern.compile(HTML_A_TAG_PATTERN).matcher(html);
        Intrinsics.checkExpressionValueIsNotNull(matcherTag, "Pattern.compile(HTML_A_TAG_PATTERN).matcher(html)");
        ArrayList<HtmlLink> htmlLinkList = new ArrayList<>();
        while (matcherTag.find()) {
            java.lang.String href = matcherTag.group(MATCHER_GROUP_1);
            java.lang.String tagContent = matcherTag.group(MATCHER_GROUP_2);
            Intrinsics.checkExpressionValueIsNotNull(tagContent, "matcherTag.group(MATCHER_GROUP_2)");
            java.lang.String linkText = getLinkText(tagContent);
            Matcher matcherLink = Pattern.compile(HTML_A_HREF_TAG_PATTERN).matcher(href);
            Intrinsics.checkExpressionValueIsNotNull(matcherLink, "Pattern.compile(HTML_A_H\u2026AG_PATTERN).matcher(href)");
            while (matcherLink.find()) {
                java.lang.String link = matcherLink.group(MATCHER_GROUP_1);
                Intrinsics.checkExpressionValueIsNotNull(link, "matcherLink.group(MATCHER_GROUP_1)");
                java.lang.String wholeTag = matcherTag.group(0);
                Intrinsics.checkExpressionValueIsNotNull(wholeTag, "matcherTag.group(0)");
                htmlLinkList.add(new HtmlLink(link, linkText, wholeTag));
            }
        }
        return htmlLinkList;
    }
    
    @kotlin.Metadata(mv = {1, 1, 15}, d1 = {"\0\u001c\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0004\n\u0002\u0010\b\n\u0002\b\u0003\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0R\u000e\u0010\b\u001a\u00020\tX\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\n\u001a\u00020\tX\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u000b\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0\u00a8\u0006\f"}, d2 = {"Lcom/ixtatia/ldsso/util/HtmlAnalyzer$Companion;", "", "()V", "AT_SIGN", "", "HTML_A_HREF_TAG_PATTERN", "HTML_A_TAG_PATTERN", "MAILTO_HTML_LINK", "MATCHER_GROUP_1", "", "MATCHER_GROUP_2", "TEL_HTML_LINK", "ldsso_prodRelease"})
    public static final class Companion {
        
        private Companion() {
            super();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
