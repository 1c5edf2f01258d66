package com.ixtatia.ldsso.util

import com.ixtatia.ldsso.data.HtmlLink

/**
 * Holds functionality to modify HTML code.
 */
open class HtmlModifier(private val htmlAnalyzer: HtmlAnalyzer) {

  companion object {

    /**
     * Used as a regex; it matches only this exact lowercase tag without attributes.
     */
    private var HEAD_TAG = "<head>"

    private const val EXPECTED_HTML_LINK_LIST_SIZE = 2

    private const val LINK_URL_INDEX = 0
    private const val LINK_TEXT_INDEX = 1

  }

  /**
   * Removes all links, that do not reference a provider protected page of an [html] code.
   *
   * @param html The code to remove the links from.
   * @return The parameter [html] without any links, that do not reference a provider protected page.
   */
  fun getHtmlWithoutLinks(html: String): String {
    var modifiedHtml = html
    val htmlLinkList = htmlAnalyzer.getHtmlLinkList(modifiedHtml)
    for (link in htmlLinkList) {
      val isProviderLink = htmlAnalyzer.isProviderLink(link.link, link.linkText)
      if (!isProviderLink) {
        // Replaces every occurrence of the tag text, so identical links are all removed on the
        // first match.
        modifiedHtml = modifiedHtml.replace(link.htmlTag, "")
      }
    }
    return modifiedHtml
  }

  /**
   * Returns a valid HTML content string with HTML start and body tags.
   *
   * @param html The code to modify.
   * @return The modified HTML code with an HTML and body tag included.
   */
  fun getHtmlWithHtmlTags(html: String): String = getHtmlWithHtmlAndCssTags(html, null)

  /**
   * Returns a valid HTML content string with HTML start, body and CSS style tags.
   *
   * @param html The code to modify.
   * @param css The CSS to include.
   * @return The modified HTML code with an HTML and body tag included.
   */
  fun getHtmlWithHtmlAndCssTags(html: String, css: String?): String = StringBuilder()
      .append("<html><body ontouchstart=\"\">")
      .append(html)
      .append(if (css != null) "<style>$css</style>" else "")
      .append("</body></html>")
      .toString()

  /**
   * Modifies an HTML code to include the viewport tag.
   * Can be used to scale images (like oversized images)to the screen.
   *
   * @param html The code to modify.
   * @param dpi The dpi value to use.
   * @return The modified HTML code with a viewport tab included into the [html] string.
   */
  fun getHtmlWithViewportString(html: String, dpi: Int): String {
    val cs = html as CharSequence
    val result: List<String>

    // Splits the HTML around each "<head>" occurrence.
    val pm = HEAD_TAG.toPattern()
    val m = pm.matcher(cs)
    if (!m.find()) {
      result = listOf(cs.toString())
    }
    else {
      val list = ArrayList<String>(10)
      var lastEnd = 0
      do {
        list.add(cs.subSequence(lastEnd, m.start()).toString())
        lastEnd = m.end()
      } while (m.find())
      list.add(cs.subSequence(lastEnd, cs.length).toString())
      result = list
    }

    // Only trailing empty parts are dropped; a leading empty part from HTML starting with "<head>"
    // is kept.
    val strings = result.dropLastWhile { it.isEmpty() }.toTypedArray()
    // The meta tag is inserted only when "<head>" occurs exactly once and is followed by content.
    // For example, "<head><title>x</title></head>" becomes "<head><meta
    // …/><title>x</title></head>". No head tag, two head tags, or HTML ending in "<head>" return
    // the input unchanged.
    return when {
      strings.size == 2 -> strings[0] + HEAD_TAG +
          "<meta name=\"viewport\" content=\"target-densitydpi=" + dpi + "\" />" +
          strings[1]
      else -> html
    }
  }

}
