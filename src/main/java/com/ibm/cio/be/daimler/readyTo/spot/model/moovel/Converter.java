/*
 * Turns JSON text into a Trips object and back, using a Jackson reader and writer held in static
 * fields and built on first use. Each public method fetches its reader or writer through a getter
 * that calls instantiateMapper when the field is still null. Because instantiateMapper sets both
 * fields from one mapper, the first conversion of either direction also prepares the other, and
 * both share that mapper's configuration.
 */
package com.ibm.cio.be.daimler.readyTo.spot.model.moovel;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.ObjectReader;
import com.fasterxml.jackson.databind.ObjectWriter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

// To parse the JSON, install Jackson, then do:
//
//   ObjectMapper mapper = new ObjectMapper(); ObjectReader om = mapper.reader(Trips.class);
//   Trips data = om.readValue(jsonString);
//
public class Converter {
    /**
     * Null until the first conversion, then shared by every caller of the class.
     */
    private static ObjectReader reader;
    private static ObjectWriter writer;

    public static Trips fromJsonString(String json) throws IOException {
        // Throws IOException when the text is not valid JSON or cannot be bound to Trips.
        return getObjectReader().readValue(json);
    }

    public static String toJsonString(Trips obj) throws JsonProcessingException {
        return getObjectWriter().writeValueAsString(obj);
    }

    private static void instantiateMapper() {
        ObjectMapper mapper = new ObjectMapper();
        // Both objects come from this single mapper, so a setting added to it here applies to
        // reading and writing alike.
        reader = mapper.reader(Trips.class);
        writer = mapper.writerFor(Trips.class);
    }

    private static ObjectReader getObjectReader() {
        if (reader == null) instantiateMapper();
        return reader;
    }

    private static ObjectWriter getObjectWriter() {
        if (writer == null) instantiateMapper();
        return writer;
    }

    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
