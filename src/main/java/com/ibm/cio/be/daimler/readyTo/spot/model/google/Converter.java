/*
 * Parses JSON text into a GoogleResults tree and writes such a tree back to JSON, through one
 * Jackson reader and one writer held in static fields. Both are built together the first time
 * either method needs one, and then they are reused for every later call.
 */
package com.ibm.cio.be.daimler.readyTo.spot.model.google;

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

public class Converter {
    private static ObjectReader reader;
    private static ObjectWriter writer;

    /**
     * Sets both fields from one ObjectMapper, so whichever getter runs first also readies the
     * other.
     */
    private static void instantiateMapper() {
        ObjectMapper mapper = new ObjectMapper();
        reader = mapper.reader(GoogleResults.class);
        writer =mapper.writerFor(GoogleResults.class);
    }

    private static ObjectReader getObjectReader() {
        if (reader == null) instantiateMapper();
        return reader;
    }

    private static ObjectWriter getObjectWriter() {
        if (writer == null) instantiateMapper();
        return writer;
    }

    /**
     * Throws IOException when the text is not valid JSON or a value cannot be bound to the type
     * its GoogleResults property expects.
     */
    public static GoogleResults fromJsonString(String json) throws IOException {
       return getObjectReader().readValue(json);
    }

    /**
     * Keys captured by the any-setters of GoogleResults, Route, Leg and the other classes here are
     * written back out through their any-getters.
     */
    public static String toJsonString(GoogleResults obj) throws JsonProcessingException {
        return getObjectWriter().writeValueAsString(obj);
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
