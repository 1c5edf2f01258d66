/*
 * Gson model holding one document name, compared and hashed by that name alone.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class InsuranceDocument {
    @SerializedName(value = "documentName")
    public String documentName = null;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // Two instances with null names are equal, as Objects.equals treats both nulls alike.
        return Objects.equals(documentName, ((InsuranceDocument)o).documentName);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(documentName);
    }

    @Override
    public final String toString() {
        // Null prints as "null"; newlines inside the name get four spaces after them to keep the
        // block indented.
        String documentName = this.documentName == null ? "null" : this.documentName.toString().replace("\n", "\n    ");
        return "class InsuranceInformation {\n" + "    documentName: " + documentName + "\n" + "}";
    }
}
