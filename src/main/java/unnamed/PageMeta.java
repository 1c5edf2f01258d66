/*
 * Gson model holding a single private count under the JSON key "count", with equality, hashing and
 * printing based on it.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class PageMeta   {
  
  
  /**
   * No accessor here, so it is reachable only through Gson's reflective field access; if the JSON
   * lacks the key, it stays null.
   */
  @SerializedName(value = "count")
  
  private Integer count = null;

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    PageMeta pageMeta = (PageMeta) o;
    return Objects.equals(count, pageMeta.count);
  }

  @Override
  public final int hashCode() {
    return Objects.hash(count);
  }


  @Override
  public final String toString()  {
    final StringBuilder sb = new StringBuilder("class InlineResponse201Meta {\n");
    
    sb.append("    count: ").append(count == null ? "null" : count.toString().replace("\n", "\n    ")).append("\n");
    sb.append("}");
    return sb.toString();
  }


}
