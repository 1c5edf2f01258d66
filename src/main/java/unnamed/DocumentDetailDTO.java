/*
 * Describes one document as a Gson-mapped record of a free-text description, a document type and a
 * file name, all null until set. The DocumentType enum keeps its JSON text in value and is bound
 * to DocumentTypeAdapter by @JsonAdapter. Serialisation goes through getValue() and parsing
 * through fromValue. equals, hashCode and toString all use the same three fields.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.JsonAdapter;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Objects;

public final class DocumentDetailDTO {
    @SerializedName(value = "description")
    public String description = null;
    @SerializedName(value = "documentType")
    public DocumentType documentType = null;
    @SerializedName(value = "filename")
    public String filename = null;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        DocumentDetailDTO documentDetailDTO = (DocumentDetailDTO) o;
        return Objects.equals(this.description, documentDetailDTO.description) && Objects.equals(this.documentType, documentDetailDTO.documentType) && Objects.equals(this.filename, documentDetailDTO.filename);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.description, this.documentType, this.filename);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("class DocumentDetailDTO {\n");
        stringBuilder.append("    description: ").append(formatValue(this.description)).append("\n");
        stringBuilder.append("    documentType: ").append(formatValue(this.documentType)).append("\n");
        stringBuilder.append("    filename: ").append(formatValue(this.filename)).append("\n");
        stringBuilder.append("}");
        return stringBuilder.toString();
    }

    /**
     * Indents lines after the first by four spaces so multi-line values nest under their field
     * label; null prints as the word null.
     */
    private static String formatValue(Object obj) {
        if (obj == null) {
            return "null";
        }
        return obj.toString().replace("\n", "\n    ");
    }

    /**
     * Each wire value equals its constant name, so name() and getValue() agree for every constant.
     */
    @JsonAdapter(DocumentType.DocumentTypeAdapter.class)
    public enum DocumentType {
        PASSPORT("PASSPORT"),
        BANK_ACCOUNT("BANK_ACCOUNT"),
        ID_FRONT("ID_FRONT"),
        ID_BACK("ID_BACK");

        private String value;

        DocumentType(String value) {
            this.value = value;
        }

        public final String getValue() {
            return this.value;
        }

        @Override
        public final String toString() {
            return String.valueOf(this.value);
        }

        /**
         * Exact, case-sensitive lookup over the four constants: fromValue("ID_BACK") gives
         * ID_BACK, and a null or unknown string gives null.
         */
        public static DocumentType fromValue(String str) {
            DocumentType[] values = values();
            for (DocumentType documentType : values) {
                if (String.valueOf(documentType.value).equals(str)) {
                    return documentType;
                }
            }
            return null;
        }

        public static final class DocumentTypeAdapter extends TypeAdapter<Object> {
            @Override
            public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
                jsonWriter.value(((DocumentType) obj).getValue());
            }

            @Override
            public final Object read(JsonReader jsonReader) throws IOException {
                // An unknown document type string becomes null instead of an exception, so
                // documentType may be null after parsing even when the key was present.
                return DocumentType.fromValue(String.valueOf(jsonReader.nextString()));
            }
        }
    }
}
