package com.obvetix.readyto.models;

import java.util.List;

/**
 * An error answer of the backend: message, code and the per-field details.
 */
public class RestApiError {
    public String message;
    public String code;
    public List<RestApiErrorData> details;
}
