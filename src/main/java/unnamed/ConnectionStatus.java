/*
 * Gson model holding one nullable flag under the JSON key "connected", with equality, hashing and
 * a multi-line debug string all based on it.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * Состояние соединения с машиной
 */
public final class ConnectionStatus   {
  
  
  /**
   * Three states are possible: true, false, or null when the key was absent, so callers must
   * handle null before unboxing.
   */
  @SerializedName(value = "connected")

  public Boolean connected = null;

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ConnectionStatus connectionStatus = (ConnectionStatus) o;
    return Objects.equals(connected, connectionStatus.connected);
  }

  @Override
  public final int hashCode() {
    return Objects.hash(connected);
  }


  @Override
  public final String toString()  {
    // Null prints as the text "null"; any line breaks in the value gain four spaces of indent.
    final StringBuilder sb = new StringBuilder("class InlineResponse2009DataConnection {\n");
    
    sb.append("    connected: ").append(connected == null ? "null" : connected.toString().replace("\n", "\n    ")).append("\n");
    sb.append("}");
    return sb.toString();
  }

}
